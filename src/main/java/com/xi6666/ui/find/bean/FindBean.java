/*
 * Holds the find page's loaded content: a status flag with an info message, a list of banner
 * entries, and a list of index icons. Each nested class is a plain holder with getters and setters
 * and no logic. IndexIconBean drives BlockAdapter: its url, actionAndroid, title and is_login
 * fields choose what a tile tap does. BannerAdapter takes plain strings, so banner entries must be
 * mapped to strings before display.
 */
package com.xi6666.ui.find.bean;

import java.util.List;

public class FindBean {

    private String info;
    private boolean success;
    /**
     * Either list stays null until its setter is called.
     */
    private List<BannerBean> banner;
    private List<IndexIconBean> index_icon;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<IndexIconBean> getIndex_icon() {
        return index_icon;
    }

    public String getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setIndex_icon(List<IndexIconBean> index_icon) {
        this.index_icon = index_icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Carries a title, a target URL, an image and per-platform action strings.
     */
    public static class BannerBean {

        private String title;
        private String url;
        private String img;
        private String actionAndroid;
        private String actionIos;

        public String getActionAndroid() {
            return actionAndroid;
        }

        public String getActionIos() {
            return actionIos;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setActionAndroid(String actionAndroid) {
            this.actionAndroid = actionAndroid;
        }

        public void setActionIos(String actionIos) {
            this.actionIos = actionIos;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The same fields as BannerBean plus is_login.
     */
    public static class IndexIconBean {

        private String title;
        private String url;
        private String img;
        /**
         * Used when url is null or empty: BlockAdapter passes it to Class.forName as a fully
         * qualified activity class name.
         */
        private String actionAndroid;
        private String actionIos;
        /**
         * Kept as a string; BlockAdapter requires a login only when it equals "1".
         */
        private String is_login;

        public String getActionAndroid() {
            return actionAndroid;
        }

        public String getActionIos() {
            return actionIos;
        }

        public String getImg() {
            return img;
        }

        public String getIs_login() {
            return is_login;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setActionAndroid(String actionAndroid) {
            this.actionAndroid = actionAndroid;
        }

        public void setActionIos(String actionIos) {
            this.actionIos = actionIos;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
