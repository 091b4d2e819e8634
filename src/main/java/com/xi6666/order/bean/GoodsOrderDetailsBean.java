/*
 * Holds the parsed reply of a goods-order detail request as plain read-only fields. At the top are
 * the success flag and the info text. Under data is one order with its amounts, state flags,
 * delivery or store contact, payment, discount and goods lines. Field names are exactly the
 * reply's keys as they stand, including goods_soure_img and the yundan_ pair. With no setters or
 * constructors, only reflection can give the fields values, so a reflective JSON mapper depends on
 * these names.
 */
package com.xi6666.order.bean;

import java.util.List;

/**
 * Reply of the goods-order detail: the order, its state, address or store, discount and goods.
 * Money and times are strings as the server sends them (add_datetime in seconds).
 */
public class GoodsOrderDetailsBean {

    /**
     * Stays null if the reply carries no data object.
     */
    private DataBean data;
    private String info;
    /**
     * A primitive, so a reply without this key reads as false.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String order_id;
        private String order_sn;
        /**
         * Kept as a string; a reader must parse it to a number before turning it into a time.
         */
        private String add_datetime;
        private String order_type;
        /**
         * The amounts stay strings as sent, so nothing is rounded here and any arithmetic needs
         * parsing first.
         */
        private String goods_amount;
        private String shipping_amount;
        private String order_money;
        private String order_state;
        private String refund_info;
        /**
         * is_refund and is_comment are ints, unlike the string state fields around them; a missing
         * key leaves 0.
         */
        private int is_refund;
        private int is_comment;
        /**
         * A reply may fill either the delivery set or the shop set; any key it leaves out stays
         * null.
         */
        private String consignee;
        private String address;
        private String user_mobile;
        private String yundan_name;
        private String yundan_code;
        private String invoice_no;
        private String shop_name;
        private String shop_address;
        private String shop_mobile;
        private String shop_banner;
        private String pay_type;
        private String pay_status;
        /**
         * Both discount fields are strings, and the bean does not relate them to the amounts
         * above.
         */
        private String discount_type;
        private String discount_money;
        /**
         * Null, not empty, when the reply has no goods_info array.
         */
        private List<GoodsInfoBean> goods_info;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getShipping_amount() {
            return shipping_amount;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getRefund_info() {
            return refund_info;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getYundan_name() {
            return yundan_name;
        }

        public String getYundan_code() {
            return yundan_code;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public List<GoodsInfoBean> getGoods_info() {
            return goods_info;
        }

        /**
         * One goods line of the order; a sku id above 0 means that attribute applies.
         */
        public static class GoodsInfoBean {

            /**
             * Each of the two sku attributes comes as separate id, name and value strings, so a
             * line carries at most two attributes.
             */
            private String goods_id;
            private String goods_name;
            private String goods_soure_img;
            private String sku1_id;
            private String sku1_name;
            private String sku1_value;
            private String sku2_id;
            private String sku2_name;
            private String sku2_value;
            /**
             * Two prices per line, both strings as sent; the bean does not compare or combine
             * them.
             */
            private String goods_shop_price;
            private String market_price;
            /**
             * A string count, so multiplying it by a price needs both values parsed.
             */
            private String buy_number;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_soure_img() {
                return goods_soure_img;
            }

            public String getSku1_id() {
                return sku1_id;
            }

            public String getSku1_name() {
                return sku1_name;
            }

            public String getSku1_value() {
                return sku1_value;
            }

            public String getSku2_id() {
                return sku2_id;
            }

            public String getSku2_name() {
                return sku2_name;
            }

            public String getSku2_value() {
                return sku2_value;
            }

            public String getGoods_shop_price() {
                return goods_shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getBuy_number() {
                return buy_number;
            }
        }
    }
}
