/*
 * Holds one store-detail response whose data part bundles share texts, a store record, discuss
 * entries, label counts, a two-level service list and technician entries, each as a nested static
 * class. Every member is a plain field with a getter and setter: nothing is fetched, parsed,
 * validated or computed, references stay null until set and int fields start at 0. Lists are kept
 * and returned as the same references that were set. Most values, including coordinates, times,
 * prices and counts, are stored as strings, so callers convert them where they need numbers.
 */
package com.xi6666.ui.store.bean;

import java.util.List;

public class StoreDetialBean {

    /**
     * Null until setData runs; every nested getter chain starts here, so readers should check it
     * before going deeper.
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

    /**
     * Reads false until setSuccess(true) is called.
     */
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
     * The data part; each of its six members is set on its own, so any of them may be null while
     * the others hold values.
     */
    public static class DataBean {

        /**
         * A single share record, not a list, so a response holds at most one set of share texts.
         */
        private WxShareBean wx_share;
        /**
         * Together with wx_share, the only member of the data part that is not a list.
         */
        private StoreinfoBean storeinfo;
        /**
         * Uses DiscussinfoBean, a type separate from the discuss entry in EvaluateBean; the fields
         * are similar, but this one has no service_order_sn and the two are not interchangeable.
         */
        private List<DiscussinfoBean> discussinfo;
        /**
         * Label entries pairing a name with a string sum, the same shape as
         * StoreEvaluateBean.DataBean but a distinct type.
         */
        private List<LabelBean> label;
        /**
         * Outer level of a two-level list: each ServicelistBeanX entry holds its own servicelist
         * of ServicelistBean items.
         */
        private List<ServicelistBeanX> servicelist;
        /**
         * Technician entries, held by reference like the other lists.
         */
        private List<TechnicianinfoBean> technicianinfo;

        public WxShareBean getWx_share() {
            return wx_share;
        }

        public void setWx_share(WxShareBean wx_share) {
            this.wx_share = wx_share;
        }

        public StoreinfoBean getStoreinfo() {
            return storeinfo;
        }

        public void setStoreinfo(StoreinfoBean storeinfo) {
            this.storeinfo = storeinfo;
        }

        public List<DiscussinfoBean> getDiscussinfo() {
            return discussinfo;
        }

        public void setDiscussinfo(List<DiscussinfoBean> discussinfo) {
            this.discussinfo = discussinfo;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public void setLabel(List<LabelBean> label) {
            this.label = label;
        }

        public List<ServicelistBeanX> getServicelist() {
            return servicelist;
        }

        public void setServicelist(List<ServicelistBeanX> servicelist) {
            this.servicelist = servicelist;
        }

        public List<TechnicianinfoBean> getTechnicianinfo() {
            return technicianinfo;
        }

        public void setTechnicianinfo(List<TechnicianinfoBean> technicianinfo) {
            this.technicianinfo = technicianinfo;
        }

        /**
         * Four share strings stored as given; nothing here joins them or checks that the image
         * address or link is well formed.
         */
        public static class WxShareBean {

            private String wx_share_desc;
            private String wx_share_img_url;
            private String wx_share_link;
            private String wx_share_title;

            public String getWx_share_desc() {
                return wx_share_desc;
            }

            public void setWx_share_desc(String wx_share_desc) {
                this.wx_share_desc = wx_share_desc;
            }

            public String getWx_share_img_url() {
                return wx_share_img_url;
            }

            public void setWx_share_img_url(String wx_share_img_url) {
                this.wx_share_img_url = wx_share_img_url;
            }

            public String getWx_share_link() {
                return wx_share_link;
            }

            public void setWx_share_link(String wx_share_link) {
                this.wx_share_link = wx_share_link;
            }

            public String getWx_share_title() {
                return wx_share_title;
            }

            public void setWx_share_title(String wx_share_title) {
                this.wx_share_title = wx_share_title;
            }
        }

        /**
         * Store record with twenty-two fields; all are strings except openstat, an int, and
         * shop_bannerall, a list of strings.
         */
        public static class StoreinfoBean {

            /**
             * distance is a string as set; it is not computed from shop_lat and shop_lng here.
             */
            private String distance;
            /**
             * An int that reads 0 until setOpenstat is called; this class attaches no meaning to
             * its values.
             */
            private int openstat;
            /**
             * service_score is a string; nothing here relates it to the comment_level values of
             * the discuss entries.
             */
            private String service_score;
            private String shop_address;
            /**
             * shop_banner is one string and shop_bannerall a list of strings; the two are set
             * separately and nothing keeps them in step.
             */
            private String shop_banner;
            /**
             * shop_city, shop_district and shop_province sit beside city_name, shop_district_name
             * and province_name; each pair is set separately and nothing here derives one from the
             * other.
             */
            private String shop_city;
            /**
             * shop_closetime and shop_opentime are plain strings, so comparing them or testing an
             * hour against them needs parsing outside this class; openstat is stored separately
             * and is not derived from them.
             */
            private String shop_closetime;
            private String shop_district;
            private String shop_district_name;
            /**
             * shop_lat and shop_lng are strings stored as given and are never parsed here.
             */
            private String shop_lat;
            private String shop_lng;
            private String shop_name;
            private String shop_open_info;
            private String shop_opentime;
            private String shop_province;
            private String shop_tel;
            /**
             * store_id and user_id are independent strings; this class does not relate one to the
             * other.
             */
            private String store_id;
            /**
             * sum is a string, like the sum in LabelBean, and is not computed from the label or
             * discuss lists.
             */
            private String sum;
            private String user_id;
            private String city_name;
            private String province_name;
            /**
             * Returned as the same reference setShop_bannerall received, so edits made through the
             * getter change this record.
             */
            private List<String> shop_bannerall;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getOpenstat() {
                return openstat;
            }

            public void setOpenstat(int openstat) {
                this.openstat = openstat;
            }

            public String getService_score() {
                return service_score;
            }

            public void setService_score(String service_score) {
                this.service_score = service_score;
            }

            public String getShop_address() {
                return shop_address;
            }

            public void setShop_address(String shop_address) {
                this.shop_address = shop_address;
            }

            public String getShop_banner() {
                return shop_banner;
            }

            public void setShop_banner(String shop_banner) {
                this.shop_banner = shop_banner;
            }

            public String getShop_city() {
                return shop_city;
            }

            public void setShop_city(String shop_city) {
                this.shop_city = shop_city;
            }

            public String getShop_closetime() {
                return shop_closetime;
            }

            public void setShop_closetime(String shop_closetime) {
                this.shop_closetime = shop_closetime;
            }

            public String getShop_district() {
                return shop_district;
            }

            public void setShop_district(String shop_district) {
                this.shop_district = shop_district;
            }

            public String getShop_district_name() {
                return shop_district_name;
            }

            public void setShop_district_name(String shop_district_name) {
                this.shop_district_name = shop_district_name;
            }

            public String getShop_lat() {
                return shop_lat;
            }

            public void setShop_lat(String shop_lat) {
                this.shop_lat = shop_lat;
            }

            public String getShop_lng() {
                return shop_lng;
            }

            public void setShop_lng(String shop_lng) {
                this.shop_lng = shop_lng;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_open_info() {
                return shop_open_info;
            }

            public void setShop_open_info(String shop_open_info) {
                this.shop_open_info = shop_open_info;
            }

            public String getShop_opentime() {
                return shop_opentime;
            }

            public void setShop_opentime(String shop_opentime) {
                this.shop_opentime = shop_opentime;
            }

            public String getShop_province() {
                return shop_province;
            }

            public void setShop_province(String shop_province) {
                this.shop_province = shop_province;
            }

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public List<String> getShop_bannerall() {
                return shop_bannerall;
            }

            public void setShop_bannerall(List<String> shop_bannerall) {
                this.shop_bannerall = shop_bannerall;
            }
        }

        /**
         * One discuss entry on the store page; all values are strings except zandot, an int that
         * defaults to 0, and pl_pics.
         */
        public static class DiscussinfoBean {

            private String add_datetime;
            private String comment_content;
            private String comment_level;
            private String discuss_id;
            private String label_url;
            private String service_cate_id;
            private String shop_user_id;
            private String user_mobile;
            private int zandot;
            /**
             * An untyped list, so elements come back as Object and a caller must cast them; the
             * discuss entry in EvaluateBean uses List<String> for the same name.
             */
            private List<?> pl_pics;

            public String getAdd_datetime() {
                return add_datetime;
            }

            public void setAdd_datetime(String add_datetime) {
                this.add_datetime = add_datetime;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_level() {
                return comment_level;
            }

            public void setComment_level(String comment_level) {
                this.comment_level = comment_level;
            }

            public String getDiscuss_id() {
                return discuss_id;
            }

            public void setDiscuss_id(String discuss_id) {
                this.discuss_id = discuss_id;
            }

            public String getLabel_url() {
                return label_url;
            }

            public void setLabel_url(String label_url) {
                this.label_url = label_url;
            }

            public String getService_cate_id() {
                return service_cate_id;
            }

            public void setService_cate_id(String service_cate_id) {
                this.service_cate_id = service_cate_id;
            }

            public String getShop_user_id() {
                return shop_user_id;
            }

            public void setShop_user_id(String shop_user_id) {
                this.shop_user_id = shop_user_id;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public int getZandot() {
                return zandot;
            }

            public void setZandot(int zandot) {
                this.zandot = zandot;
            }

            /**
             * Returns the stored list reference; with its wildcard type nothing except null can be
             * added through it.
             */
            public List<?> getPl_pics() {
                return pl_pics;
            }

            public void setPl_pics(List<?> pl_pics) {
                this.pl_pics = pl_pics;
            }
        }

        /**
         * Label entry: a name with a string sum that is not parsed or totalled here.
         */
        public static class LabelBean {

            private String label_name;
            private String sum;

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }
        }

        /**
         * One service category with its image, name, ids and a nested list of services; shop_id
         * and service_cate_id stay strings.
         */
        public static class ServicelistBeanX {

            private String cate_img;
            private String cate_name;
            private String service_cate_id;
            private String shop_id;
            /**
             * The inner services list; each item carries its own service_cate_id, which nothing
             * here checks against the id of the enclosing category.
             */
            private List<ServicelistBean> servicelist;

            public String getCate_img() {
                return cate_img;
            }

            public void setCate_img(String cate_img) {
                this.cate_img = cate_img;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getService_cate_id() {
                return service_cate_id;
            }

            public void setService_cate_id(String service_cate_id) {
                this.service_cate_id = service_cate_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public List<ServicelistBean> getServicelist() {
                return servicelist;
            }

            public void setServicelist(List<ServicelistBean> servicelist) {
                this.servicelist = servicelist;
            }

            /**
             * Innermost service item: three strings, with the price left unparsed.
             */
            public static class ServicelistBean {

                private String service_cate_id;
                private String service_name;
                /**
                 * service_price is a string as set, so totals or comparisons need parsing
                 * elsewhere.
                 */
                private String service_price;

                public String getService_cate_id() {
                    return service_cate_id;
                }

                public void setService_cate_id(String service_cate_id) {
                    this.service_cate_id = service_cate_id;
                }

                public String getService_name() {
                    return service_name;
                }

                public void setService_name(String service_name) {
                    this.service_name = service_name;
                }

                public String getService_price() {
                    return service_price;
                }

                public void setService_price(String service_price) {
                    this.service_price = service_price;
                }
            }
        }

        /**
         * Technician entry made of four strings stored as given.
         */
        public static class TechnicianinfoBean {

            private String js_desc;
            /**
             * technician_id is a string, not an int, so ids read from here compare as text.
             */
            private String technician_id;
            private String user_face;
            private String user_truename;

            public String getJs_desc() {
                return js_desc;
            }

            public void setJs_desc(String js_desc) {
                this.js_desc = js_desc;
            }

            public String getTechnician_id() {
                return technician_id;
            }

            public void setTechnician_id(String technician_id) {
                this.technician_id = technician_id;
            }

            public String getUser_face() {
                return user_face;
            }

            public void setUser_face(String user_face) {
                this.user_face = user_face;
            }

            public String getUser_truename() {
                return user_truename;
            }

            public void setUser_truename(String user_truename) {
                this.user_truename = user_truename;
            }
        }
    }
}
