/*
 * Models a three-level response. The outer bean holds a success flag, info, version and a
 * DataBeanX. DataBeanX holds appId, noncestr, timestamp, signature and user fields plus an inner
 * DataBean. The inner DataBean holds share text, title, link and image path strings. A reader
 * reaches the share fields through getData().getData() and must check each level for null, since
 * nothing is filled by default. All members are plain accessors with no checks.
 */
package com.xi6666.databean;

public class PayResultShareBean {

    /**
     * Null until setData is called; the X suffix keeps this type apart from the nested DataBean it
     * contains.
     */
    private DataBeanX data;
    private String info;
    private boolean success;
    private String version;

    public DataBeanX getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getVersion() {
        return version;
    }

    public void setData(DataBeanX data) {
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

    public static class DataBeanX {

        private String appId;
        private String noncestr;
        /**
         * Held as an int, so values above 2147483647 do not fit and cannot be stored here.
         */
        private int timestamp;
        /**
         * appId, noncestr, timestamp and signature are stored as given; nothing here computes the
         * signature or checks it against the other three.
         */
        private String signature;
        private String user_token;
        private String get_device_type;
        private String user_id;
        /**
         * Stays null until set, so getData().getData() on an unfilled DataBeanX returns null.
         */
        private DataBean data;

        public String getAppId() {
            return appId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSignature() {
            return signature;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getGet_device_type() {
            return get_device_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public DataBean getData() {
            return data;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public void setGet_device_type(String get_device_type) {
            this.get_device_type = get_device_type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Inner share payload. Its field names already begin with set, so the accessors come out
         * doubled, as getSetUrl and setSetUrl. Anything that maps these fields by accessor name
         * must expect those doubled names.
         */
        public static class DataBean {

            private String setUrl;
            private String setText;
            private String setComment;
            private String setSiteUrl;
            private String setSite;
            private String setTitle;
            private String setTitleUrl;
            /**
             * imagePath is the only field without the set prefix, so its accessors are the plain
             * getImagePath and setImagePath.
             */
            private String imagePath;

            public String getSetUrl() {
                return setUrl;
            }

            public String getSetText() {
                return setText;
            }

            public String getSetComment() {
                return setComment;
            }

            public String getSetSiteUrl() {
                return setSiteUrl;
            }

            public String getSetSite() {
                return setSite;
            }

            public String getSetTitle() {
                return setTitle;
            }

            public String getSetTitleUrl() {
                return setTitleUrl;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setSetUrl(String setUrl) {
                this.setUrl = setUrl;
            }

            public void setSetText(String setText) {
                this.setText = setText;
            }

            public void setSetComment(String setComment) {
                this.setComment = setComment;
            }

            public void setSetSiteUrl(String setSiteUrl) {
                this.setSiteUrl = setSiteUrl;
            }

            public void setSetSite(String setSite) {
                this.setSite = setSite;
            }

            public void setSetTitle(String setTitle) {
                this.setTitle = setTitle;
            }

            public void setSetTitleUrl(String setTitleUrl) {
                this.setTitleUrl = setTitleUrl;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }
    }
}
