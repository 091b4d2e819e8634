/*
 * Models a share response whose data carries share credentials (app id, nonce string, signature,
 * timestamp, user id and token) plus a nested Item2 of share content: image path, comment, site,
 * title, text and several URLs. WxShareBean is a separate flat group of title, description, image
 * URL and link, and no field in this class refers to it.
 */
package com.xi6666.NewCustome.bean;

public class NewCustomShareBean {

    public Item1 data;
    public String info;
    public boolean success;
    public int version;

    public class Item1 {

        public String appid;
        public Item2 data;
        public String get_device_type;
        public String noncestr;
        public String signature;
        public String timestamp;
        public String user_id;
        public String user_token;

        public class Item2 {

            public String imagePath;
            public String setComment;
            public String setSite;
            public String setSiteUrl;
            public String setText;
            public String setTitle;
            public String setTitleUrl;
            public String setUrl;

        }
    }

    public class WxShareBean {
        public String wx_share_title;
        public String wx_share_desc;
        public String wx_share_img_url;
        public String wx_share_link;
    }
}
