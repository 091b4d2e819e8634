/*
 * Holds one order-confirmation result as plain mutable state: a success flag, an info text and a
 * version string at the top, and a DataBean with the delivery address or store, the goods with
 * their prices, and the coupon, postage and payable amounts. Nothing is computed here. Each getter
 * returns its field as last set, and each setter replaces it without checks, so null and empty
 * values pass straight through to callers. Callers reach nested data by chaining, e.g.
 * getData().getGoods_info().getGoods_list(), and any link in that chain stays null until its
 * setter has run.
 */
package com.xi6666.order.bean;

import java.util.List;

/**
 * Top-level wrapper. getData stays null until setData is called, so a caller that checks only
 * isSuccess can still meet a null DataBean.
 */
public class OrderComfirmBean {

    /**
     * Null until setData runs; the wrapper never creates a DataBean on its own.
     */
    private DataBean data;
    private String info;
    /**
     * A primitive boolean, so an instance whose setSuccess was never called reports false rather
     * than null.
     */
    private boolean success;
    /**
     * Kept as text; nothing here parses or compares it.
     */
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
     * Payload of the confirmation. It holds where the goods go (addr or shop), what is bought
     * (goods_info), and three money amounts stored as strings.
     */
    public static class DataBean {

        /**
         * addr and shop are independent fields: both may be set, or both may be null, since
         * nothing here makes them exclusive.
         */
        private AddrBean addr;
        private GoodsInfoBean goods_info;
        /**
         * The money amounts at this level are Strings, while GoodsInfoBean keeps its own
         * coupon_money as a double. A caller doing arithmetic must parse these and handle null or
         * non-numeric text itself.
         */
        private String coupon_money;
        private String post_fee;
        private String pay_money;
        /**
         * The service store the goods go to, when the user picked one instead of an address.
         */
        private ShopBean shop;

        /**
         * DataBean declares no setShop, so shop is filled only by code that writes the field
         * directly, such as reflection; otherwise this returns null.
         */
        public ShopBean getShop() {
            return shop;
        }

        public AddrBean getAddr() {
            return addr;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setAddr(AddrBean addr) {
            this.addr = addr;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public void setPost_fee(String post_fee) {
            this.post_fee = post_fee;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        /**
         * Read-only view of the chosen store: five text fields with getters only and no setters or
         * constructor, so each stays null unless written directly.
         */
        public static class ShopBean {

            private String shop_id;
            private String shop_name;
            private String shop_banner;
            private String shop_address;
            /**
             * Held as text with no unit attached here. Parse it before comparing, since string
             * order puts "10" before "9".
             */
            private String distance;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_banner() {
                return shop_banner;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getDistance() {
                return distance;
            }
        }

        /**
         * Delivery address record. Each place level appears twice, as province/city/district and
         * as province_name/city_name/district_name. Each pair is two independent fields, so
         * setting one leaves its partner unchanged.
         */
        public static class AddrBean {

            private String province_name;
            private String user_id;
            private String city;
            private String district;
            private String province;
            private String consignee;
            /**
             * Timestamp kept as raw text; no parsing or format check happens here.
             */
            private String add_datetime;
            private String address;
            /**
             * A String, not a boolean, so testing it needs the exact text that was set. It is null
             * when unset.
             */
            private String is_default;
            private String city_name;
            private String mobile;
            private String address_id;
            private String district_name;

            public String getProvince_name() {
                return province_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getProvince() {
                return province;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getAdd_datetime() {
                return add_datetime;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress_id() {
                return address_id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setAdd_datetime(String add_datetime) {
                this.add_datetime = add_datetime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }
        }

        /**
         * Goods section: a list of items plus totals. The numeric types are mixed: can_use_coupon
         * is an int, coupon_money and reduce_total_price are doubles, and goods_total_price is a
         * String, so each needs its own handling.
         */
        public static class GoodsInfoBean {

            /**
             * Primitive int, 0 when never set, so callers cannot tell an unset value from an
             * explicit 0.
             */
            private int can_use_coupon;
            /**
             * Defaults to 0.0. A binary double can't hold most cent values exactly; for example,
             * 0.1 + 0.2 gives 0.30000000000000004, so round before showing or summing.
             */
            private double coupon_money;
            private double reduce_total_price;
            private String goods_total_price;
            /**
             * setGoods_list stores the reference it is given, and the getter hands back that same
             * list, so a caller's later changes to it show up here. It is null until set, so check
             * before iterating.
             */
            private List<GoodsListBean> goods_list;

            public int getCan_use_coupon() {
                return can_use_coupon;
            }

            public double getCoupon_money() {
                return coupon_money;
            }

            public double getReduce_total_price() {
                return reduce_total_price;
            }

            public String getGoods_total_price() {
                return goods_total_price;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setCan_use_coupon(int can_use_coupon) {
                this.can_use_coupon = can_use_coupon;
            }

            public void setCoupon_money(double coupon_money) {
                this.coupon_money = coupon_money;
            }

            public void setReduce_total_price(double reduce_total_price) {
                this.reduce_total_price = reduce_total_price;
            }

            public void setGoods_total_price(String goods_total_price) {
                this.goods_total_price = goods_total_price;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One line item. It carries goods_id and sku_value_id, up to two SKU dimensions each
             * with an id, a name and a value, and several prices, all kept as text.
             */
            public static class GoodsListBean {

                /**
                 * sku1_* and sku2_* form two parallel id/name/value triples. Nothing links the
                 * fields of a triple beyond their names, so read each triple as a set.
                 */
                private String sku1_value;
                /**
                 * The only numeric item field. As an int it reads 0 when unset.
                 */
                private int is_on_sale;
                /**
                 * Quantity kept as text. Parse it before arithmetic: "2" times a goods_price of
                 * "19.90" gives 39.80 only after both are parsed.
                 */
                private String goods_number;
                private String sku2_name;
                private String sku1_name;
                private String supply_price;
                private String template_id;
                private String goods_weight;
                private String suppliers_id;
                private String sku_value_id;
                private String sku2_value;
                /**
                 * Image reference as plain text; no format check happens here.
                 */
                private String goods_thumb_img;
                private String sku1_id;
                private String sku2_id;
                private String goods_name;
                private String shipping_free;
                /**
                 * goods_price, goods_seckill_price, market_price and supply_price are four
                 * separate strings. Choosing which one to show or charge is left to the caller.
                 */
                private String goods_price;
                private String goods_id;
                private String goods_seckill_price;
                private String market_price;

                public String getSku1_value() {
                    return sku1_value;
                }

                public int getIs_on_sale() {
                    return is_on_sale;
                }

                public String getGoods_number() {
                    return goods_number;
                }

                public String getSku2_name() {
                    return sku2_name;
                }

                public String getSku1_name() {
                    return sku1_name;
                }

                public String getSupply_price() {
                    return supply_price;
                }

                public String getTemplate_id() {
                    return template_id;
                }

                public String getGoods_weight() {
                    return goods_weight;
                }

                public String getSuppliers_id() {
                    return suppliers_id;
                }

                public String getSku_value_id() {
                    return sku_value_id;
                }

                public String getSku2_value() {
                    return sku2_value;
                }

                public String getGoods_thumb_img() {
                    return goods_thumb_img;
                }

                public String getSku1_id() {
                    return sku1_id;
                }

                public String getSku2_id() {
                    return sku2_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getShipping_free() {
                    return shipping_free;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_seckill_price() {
                    return goods_seckill_price;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public void setSku1_value(String sku1_value) {
                    this.sku1_value = sku1_value;
                }

                public void setIs_on_sale(int is_on_sale) {
                    this.is_on_sale = is_on_sale;
                }

                public void setGoods_number(String goods_number) {
                    this.goods_number = goods_number;
                }

                public void setSku2_name(String sku2_name) {
                    this.sku2_name = sku2_name;
                }

                public void setSku1_name(String sku1_name) {
                    this.sku1_name = sku1_name;
                }

                public void setSupply_price(String supply_price) {
                    this.supply_price = supply_price;
                }

                public void setTemplate_id(String template_id) {
                    this.template_id = template_id;
                }

                public void setGoods_weight(String goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public void setSuppliers_id(String suppliers_id) {
                    this.suppliers_id = suppliers_id;
                }

                public void setSku_value_id(String sku_value_id) {
                    this.sku_value_id = sku_value_id;
                }

                public void setSku2_value(String sku2_value) {
                    this.sku2_value = sku2_value;
                }

                public void setGoods_thumb_img(String goods_thumb_img) {
                    this.goods_thumb_img = goods_thumb_img;
                }

                public void setSku1_id(String sku1_id) {
                    this.sku1_id = sku1_id;
                }

                public void setSku2_id(String sku2_id) {
                    this.sku2_id = sku2_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setShipping_free(String shipping_free) {
                    this.shipping_free = shipping_free;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_seckill_price(String goods_seckill_price) {
                    this.goods_seckill_price = goods_seckill_price;
                }

                public void setMarket_price(String market_price) {
                    this.market_price = market_price;
                }
            }
        }
    }
}
