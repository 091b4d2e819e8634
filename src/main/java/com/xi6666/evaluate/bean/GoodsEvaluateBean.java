/*
 * Holds one page of goods evaluations: a success flag, a server message, a count and a list of
 * entries. Each entry has a rating, a time, the text, the goods' id, name and image, a list of
 * picture strings and a sku. The class has no setters, so callers only read the values through
 * getters. Any part missing from the reply stays null.
 */
package com.xi6666.evaluate.bean;

import java.util.List;

/**
 * One page of the user's evaluations of goods; count is "0" when there are none.
 */
public class GoodsEvaluateBean {
    private boolean success;
    private String info;
    /**
     * Kept as a string, not a number, so it must be parsed before any numeric comparison.
     */
    private String count;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All entry fields except the lists and the sku are strings, including the rating and the
         * time.
         */
        private String comment_level;
        private String add_datetime;
        private String comment_content;
        private String goods_id;
        private String goods_name;
        private String goods_soure_img;
        /**
         * Picture strings of the evaluation; null when the reply carries none.
         */
        private List<String> pl_pics;
        private SkuBean sku;

        public String getComment_level() {
            return comment_level;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_soure_img() {
            return goods_soure_img;
        }

        public List<String> getPl_pics() {
            return pl_pics;
        }

        public SkuBean getSku() {
            return sku;
        }

        /**
         * Up to two spec pairs of the goods, sku1 and sku2, each with an id, a name and a value;
         * the fields of a missing pair stay null.
         */
        public static class SkuBean {
            private String sku1_id;
            private String sku1_name;
            private String sku1_value;
            private String sku2_id;
            private String sku2_name;
            private String sku2_value;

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
        }
    }
}
