/*
 * Holds a comment-details response: a success flag, an info message, a version string and a
 * DataBean with the comment text, comment level, goods image and a list of comment images. Each of
 * those images carries only a photo_source string. All members are plain getters and setters with
 * no checks, so any field that was never set stays null, or false for success.
 */
package com.xi6666.order.bean;

import java.util.List;

public class CommentDetailsBean {

    private DataBean data;
    private String info;
    private boolean success;
    private String version;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * comment_level is held as a String, so callers that compare or rank levels must parse it
     * themselves.
     */
    public static class DataBean {

        private String comment_content;
        private String comment_level;
        private String goods_img;
        /**
         * Stays null until setComment_img is called, and the setter stores the given list
         * reference directly, so later changes to that list show through here.
         */
        private List<CommentImgBean> comment_img;

        public String getComment_content() {
            return comment_content;
        }

        public List<CommentImgBean> getComment_img() {
            return comment_img;
        }

        public String getComment_level() {
            return comment_level;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public void setComment_img(List<CommentImgBean> comment_img) {
            this.comment_img = comment_img;
        }

        public void setComment_level(String comment_level) {
            this.comment_level = comment_level;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public static class CommentImgBean {

            private String photo_source;

            public String getPhoto_source() {
                return photo_source;
            }

            public void setPhoto_source(String photo_source) {
                this.photo_source = photo_source;
            }
        }
    }
}
