/*
 * Gson shape of a store detail reply: success and info report the call, and data groups the store
 * itself, its service categories, technicians, evaluations, share data and the services of one
 * category. Every value is kept as a string, including coordinates, times, distance, score and
 * counts, so callers parse them where numbers are needed.
 */
package com.xi6666.carWash.mvp.bean;

import com.xi6666.store.mvp.bean.TechnicianTeamBean;

import java.util.List;

/**
 * A store's detail page: the store, its service categories, technicians, evaluations and the data
 * to share it.
 */
public class StoreDetailsBean {
    public boolean success;
    public String info;
    public DataBean data;

    public class DataBean {
        public StoreInfo storeinfo;
        public List<ServiceListBean> servicelist;
        public List<TechnicianTeamBean> technicianinfo;
        public List<DiscussinfoBean> discussinfo;
        public WxShareBean wx_share;
        /**
         * The services of the category asked for.
         */
        public List<ServiceItemBean> serviceitem;

        public class StoreInfo {
            public String user_id;
            public String shop_tel;
            public String shop_name;
            public String shop_banner;
            public String shop_address;
            /**
             * Longitude and latitude arrive as text; parse them before using them as coordinates.
             */
            public String shop_lng;
            public String shop_lat;
            public String shop_opentime;
            public String shop_closetime;
            public String distance;
            public String service_score;
            public String comment_num;
        }

        public class ServiceListBean {
            public String service_cate_id;
            public String cate_name;
            public String cate_img;
        }

        public class DiscussinfoBean {
            public String comment_id;
            public String user_mobile;
            public String comment_content;
            public String comment_level;
            public String add_datetime;
            public String cate_img;
            /**
             * "1" when the current user liked the evaluation.
             */
            public String is_like;
            public List<String> comment_pics;
        }

        /**
         * One bookable service of the chosen category, with its price as a string.
         */
        public class ServiceItemBean {
            public String service_id;
            public String service_name;
            public String service_price;
        }

        /**
         * Holds what a WeChat share of the store needs: link, title, description and image
         * address.
         */
        public class WxShareBean {
            public String wx_share_link;
            public String wx_share_title;
            public String wx_share_desc;
            public String wx_share_img_url;
        }
    }
}
