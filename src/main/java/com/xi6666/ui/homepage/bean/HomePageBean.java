/*
 * Holds the parsed home page response: a success flag, an info message and four lists of display
 * items (banner, index_oil, index_block and oil_explain). HomePagePresenter builds it with Gson
 * from the raw response text, matching JSON keys to field names, so the underscore names here are
 * the wire keys. The presenter checks isSuccess and then either passes the whole bean to the view
 * or shows info as a toast. The nested static classes are plain holders, and every item value,
 * is_login included, is kept as a String with no parsing or checks here.
 */
package com.xi6666.ui.homepage.bean;

import java.util.List;

/**
 * description: 刷新首页数据bean
 */


public class HomePageBean {
    /**
     * Message text that the presenter shows as a toast when success is false.
     */
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Stays false when the key is missing from the JSON, so such a response is treated as a
     * failure and the presenter does not cache it.
     */
    private boolean success;
    /**
     * Each list stays null when its key is absent from the response, so code reading these lists
     * must allow for null as well as empty.
     */
    private List<BannerBean> banner;
    private List<IndexOilBean> index_oil;
    private List<IndexBlockBean> index_block;
    private List<OilExplainBean> oil_explain;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<IndexOilBean> getIndex_oil() {
        return index_oil;
    }

    public void setIndex_oil(List<IndexOilBean> index_oil) {
        this.index_oil = index_oil;
    }

    public List<IndexBlockBean> getIndex_block() {
        return index_block;
    }

    public void setIndex_block(List<IndexBlockBean> index_block) {
        this.index_block = index_block;
    }

    public List<OilExplainBean> getOil_explain() {
        return oil_explain;
    }

    public void setOil_explain(List<OilExplainBean> oil_explain) {
        this.oil_explain = oil_explain;
    }

    /**
     * One banner entry. It has a link url plus separate actionAndroid and actionIos strings, all
     * passed through unchanged.
     */
    public static class BannerBean {
        private String img;
        private String title;
        private String url;
        /**
         * Kept as the raw string from the server; nothing in this class interprets it.
         */
        private String is_login;
        private String actionAndroid;
        private String actionIos;
        public String getActionAndroid() {
            return actionAndroid;
        }

        public void setActionAndroid(String actionAndroid) {
            this.actionAndroid = actionAndroid;
        }

        public String getActionIos() {
            return actionIos;
        }

        public void setActionIos(String actionIos) {
            this.actionIos = actionIos;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }
    }

    /**
     * Unlike the other item types, this one has no url or action fields, only image, title,
     * discount text and is_login.
     */
    public static class IndexOilBean {
        private String img;
        private String title;
        private String discount_info;
        private String is_login;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDiscount_info() {
            return discount_info;
        }

        public void setDiscount_info(String discount_info) {
            this.discount_info = discount_info;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }
    }

    /**
     * Has the same fields as BannerBean but is a separate type, so the two lists can change
     * independently.
     */
    public static class IndexBlockBean {
        private String img;
        private String title;
        private String url;
        private String is_login;
        private String actionAndroid;
        private String actionIos;

        public String getActionAndroid() {
            return actionAndroid;
        }

        public void setActionAndroid(String actionAndroid) {
            this.actionAndroid = actionAndroid;
        }

        public String getActionIos() {
            return actionIos;
        }

        public void setActionIos(String actionIos) {
            this.actionIos = actionIos;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }
    }

    /**
     * The widest item type. It combines discount_info with the url and the per-platform action
     * fields.
     */
    public static class OilExplainBean {
        private String img;
        private String title;
        private String url;
        private String is_login;
        private String discount_info;
        private String actionAndroid;
        private String actionIos;

        public String getActionAndroid() {
            return actionAndroid;
        }

        public void setActionAndroid(String actionAndroid) {
            this.actionAndroid = actionAndroid;
        }

        public String getActionIos() {
            return actionIos;
        }

        public void setActionIos(String actionIos) {
            this.actionIos = actionIos;
        }

        public String getDiscount_info() {
            return discount_info;
        }

        public void setDiscount_info(String discount_info) {
            this.discount_info = discount_info;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }
    }
}
