/*
 * Holds one response whose data part groups a count summary (pingjia), a score summary (scoreshop)
 * and a list of discuss entries, each as a nested static class. Nothing here fetches, parses or
 * checks values: every member is a plain field with a getter and setter, references start null and
 * the int and double fields start at zero. The data part repeats its own info and success fields,
 * which are kept apart from the outer ones.
 */
package com.xi6666.ui.store.bean;

import java.util.List;

/**
 * The outer wrapper: info, success and version sit beside a single data object rather than a list.
 */
public class EvaluateBean {

    /**
     * Null until setData is called, so a call chain such as getData().getPingjia() needs the outer
     * object to have been filled first.
     */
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

    /**
     * Replaces the whole data part at once; the previous nested objects are no longer reachable
     * from this wrapper.
     */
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

    public static class DataBean {

        /**
         * These info and success values belong to the inner data part and are not linked to the
         * outer fields of the same names; either can be set without the other.
         */
        private String info;
        private PingjiaBean pingjia;
        private ScoreshopBean scoreshop;
        private boolean success;
        /**
         * Kept as the same list reference passed to setDiscuss, so edits made through getDiscuss
         * show up in this object.
         */
        private List<DiscussBean> discuss;

        public String getInfo() {
            return info;
        }

        public PingjiaBean getPingjia() {
            return pingjia;
        }

        public ScoreshopBean getScoreshop() {
            return scoreshop;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setPingjia(PingjiaBean pingjia) {
            this.pingjia = pingjia;
        }

        public void setScoreshop(ScoreshopBean scoreshop) {
            this.scoreshop = scoreshop;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        /**
         * Four counts held as strings; all_count is stored as given and is not computed from the
         * other three, so a caller that needs numbers must parse each one.
         */
        public static class PingjiaBean {

            private String all_count;
            private String bad_count;
            private String good_count;
            private String middle_count;

            public String getAll_count() {
                return all_count;
            }

            public String getBad_count() {
                return bad_count;
            }

            public String getGood_count() {
                return good_count;
            }

            public String getMiddle_count() {
                return middle_count;
            }

            public void setAll_count(String all_count) {
                this.all_count = all_count;
            }

            public void setBad_count(String bad_count) {
                this.bad_count = bad_count;
            }

            public void setGood_count(String good_count) {
                this.good_count = good_count;
            }

            public void setMiddle_count(String middle_count) {
                this.middle_count = middle_count;
            }
        }

        public static class ScoreshopBean {

            /**
             * comment_level is a double here, while each discuss entry below keeps its own
             * comment_level as a string, so values from the two are read differently.
             */
            private double comment_level;
            /**
             * sum is a string, unlike comment_level beside it, so it carries no numeric type of
             * its own.
             */
            private String sum;

            public double getComment_level() {
                return comment_level;
            }

            public String getSum() {
                return sum;
            }

            public void setComment_level(double comment_level) {
                this.comment_level = comment_level;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }
        }

        /**
         * One discuss entry; every value except zandot and pl_pics is a string stored exactly as
         * set.
         */
        public static class DiscussBean {

            private String add_datetime;
            private String comment_content;
            private String comment_level;
            private String discuss_id;
            private String label_url;
            private String service_cate_id;
            private String service_order_sn;
            private String shop_user_id;
            private String user_mobile;
            /**
             * An int that reads 0 when setZandot was never called.
             */
            private int zandot;
            /**
             * A list of strings that stays null if never set; getPl_pics returns the stored
             * reference, not a copy.
             */
            private List<String> pl_pics;

            public String getAdd_datetime() {
                return add_datetime;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_level() {
                return comment_level;
            }

            public String getDiscuss_id() {
                return discuss_id;
            }

            public String getLabel_url() {
                return label_url;
            }

            public String getService_cate_id() {
                return service_cate_id;
            }

            public String getService_order_sn() {
                return service_order_sn;
            }

            public String getShop_user_id() {
                return shop_user_id;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public int getZandot() {
                return zandot;
            }

            public void setAdd_datetime(String add_datetime) {
                this.add_datetime = add_datetime;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public void setComment_level(String comment_level) {
                this.comment_level = comment_level;
            }

            public void setDiscuss_id(String discuss_id) {
                this.discuss_id = discuss_id;
            }

            public void setLabel_url(String label_url) {
                this.label_url = label_url;
            }

            public void setService_cate_id(String service_cate_id) {
                this.service_cate_id = service_cate_id;
            }

            public void setService_order_sn(String service_order_sn) {
                this.service_order_sn = service_order_sn;
            }

            public void setShop_user_id(String shop_user_id) {
                this.shop_user_id = shop_user_id;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public void setZandot(int zandot) {
                this.zandot = zandot;
            }

            public List<String> getPl_pics() {
                return pl_pics;
            }

            public void setPl_pics(List<String> pl_pics) {
                this.pl_pics = pl_pics;
            }
        }
    }
}
