/*
 * Models a share-reward response. Its data carries the user, device type, share type, order
 * number, an int money amount, the source platform, a coupon remark and a list of coupon entries.
 * The outer and DataBean toString methods chain, so printing the top bean prints the whole tree.
 * ListBean has no toString of its own, so list entries print as class name and hash.
 */
package com.xi6666.NewCustome.bean;

import java.util.List;

public class PayShareSuccessBean {

    public boolean success;
    public String info;
    public DataBean data;
    public String version;

    public PayShareSuccessBean(boolean success, String info, DataBean data, String version) {
        this.success = success;
        this.info = info;
        this.data = data;
        this.version = version;
    }

    @Override
    public String toString() {
        return "PayShareSuccessBean{" +
                "success=" + success +
                ", info='" + info + '\'' +
                ", data=" + data +
                ", version='" + version + '\'' +
                '}';
    }

    public class DataBean {

        public String user_id;
        public String user_token;
        public String get_device_type;
        public String share_type;
        public String order_sn;
        public int money;
        public String from_platform;
        public String coupon_remark;
        public List<ListBean> list;

        /**
         * Any non-null token, even an empty one, prints as ***; a null token prints as null. This
         * is what the presenter's log line shows.
         */
        @Override
        public String toString() {
            // the token is masked so that it never ends up in logs
            return "DataBean{" +
                    "user_id='" + user_id + '\'' +
                    ", user_token='" + (user_token != null ? "***" : null) + '\'' +
                    ", get_device_type='" + get_device_type + '\'' +
                    ", share_type='" + share_type + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    ", money=" + money +
                    ", from_platform='" + from_platform + '\'' +
                    ", coupon_remark='" + coupon_remark + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * Amounts and dates are kept as the raw strings from the response, and nothing here parses
         * them.
         */
        public class ListBean {

            public String coupon_title;
            public String coupon_use_text;
            public String coupon_money;
            public String coupon_name;
            public String end_datetime;
            public int is_available;
            public int coupon_status;

        }
    }
}
