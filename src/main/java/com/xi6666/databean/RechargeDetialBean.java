/*
 * Holds a nested result record: an outer wrapper with a success flag, info and version text around
 * a DataBeanX payload. DataBeanX carries summary string values, one DataBean record and two lists.
 * In back_list, each BackListBean entry holds its own back_data list of BackDataBean rows;
 * should_data holds ShouldDataBean rows. Every class is a passive getter/setter holder with no
 * checks or computation. Reading a deep value therefore means walking data, then the list, then
 * the inner list, guarding against null at each level.
 */
package com.xi6666.databean;

import java.util.List;

public class RechargeDetialBean {

    /**
     * Null until setData runs, so calling getData().getBack_list() on a fresh bean throws a
     * NullPointerException.
     */
    private DataBeanX data;
    private String info;
    private String version;
    /**
     * A primitive boolean defaults to false, so a bean whose success was never set reads as
     * unsuccessful rather than unknown.
     */
    private boolean success;

    public DataBeanX getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Uses the is prefix, as is usual for a boolean property; the other accessors use get.
     */
    public boolean isSuccess() {
        return success;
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

        /**
         * The summary values are all Strings, amounts included. A caller summing them must parse
         * each one and handle null or non-numeric text itself.
         */
        private String count_num;
        private String daozhang_money;
        private String soon_money;
        private String save_money;
        private String leiji_money;
        private String notaccount;
        private DataBean data;
        /**
         * back_list and should_data are independent lists; nothing keeps their lengths or order in
         * step.
         */
        private List<BackListBean> back_list;
        private List<ShouldDataBean> should_data;

        public String getCount_num() {
            return count_num;
        }

        public String getDaozhang_money() {
            return daozhang_money;
        }

        public String getSoon_money() {
            return soon_money;
        }

        public String getSave_money() {
            return save_money;
        }

        public String getLeiji_money() {
            return leiji_money;
        }

        public String getNotaccount() {
            return notaccount;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Returns the stored list reference, so edits made through it change this bean directly.
         */
        public List<BackListBean> getBack_list() {
            return back_list;
        }

        public List<ShouldDataBean> getShould_data() {
            return should_data;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public void setDaozhang_money(String daozhang_money) {
            this.daozhang_money = daozhang_money;
        }

        public void setSoon_money(String soon_money) {
            this.soon_money = soon_money;
        }

        public void setSave_money(String save_money) {
            this.save_money = save_money;
        }

        public void setLeiji_money(String leiji_money) {
            this.leiji_money = leiji_money;
        }

        public void setNotaccount(String notaccount) {
            this.notaccount = notaccount;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setBack_list(List<BackListBean> back_list) {
            this.back_list = back_list;
        }

        public void setShould_data(List<ShouldDataBean> should_data) {
            this.should_data = should_data;
        }

        /**
         * A single record held directly under DataBeanX. Some of its field names match
         * BackListBean, but it is a separate type and lacks is_show, not_already, oil_order_id,
         * package_name and back_data.
         */
        public static class DataBean {

            /**
             * This is an int here, while BackListBean.add_datetime is a String, so code that
             * handles both must convert between them. An unset value reads as 0.
             */
            private int add_datetime;
            private String order_paytime;
            private String package_cash;
            private String package_left_number;
            private String package_return_number;
            private String total_money;

            public int getAdd_datetime() {
                return add_datetime;
            }

            public String getOrder_paytime() {
                return order_paytime;
            }

            public String getPackage_cash() {
                return package_cash;
            }

            public String getPackage_left_number() {
                return package_left_number;
            }

            public String getPackage_return_number() {
                return package_return_number;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setAdd_datetime(int add_datetime) {
                this.add_datetime = add_datetime;
            }

            public void setOrder_paytime(String order_paytime) {
                this.order_paytime = order_paytime;
            }

            public void setPackage_cash(String package_cash) {
                this.package_cash = package_cash;
            }

            public void setPackage_left_number(String package_left_number) {
                this.package_left_number = package_left_number;
            }

            public void setPackage_return_number(String package_return_number) {
                this.package_return_number = package_return_number;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }

        public static class BackListBean {

            private String add_datetime;
            /**
             * The int fields default to 0 when not set, so a stored 0 cannot be told apart from an
             * absent value.
             */
            private int is_show;
            private int not_already;
            private String oil_order_id;
            private String order_paytime;
            private String package_cash;
            private String package_left_number;
            private String package_return_number;
            private String package_name;
            /**
             * Each list entry owns its own back_data list, giving two levels of nesting. For
             * example, with 3 entries of 4 rows each, a full walk visits 12 BackDataBean rows.
             */
            private List<BackDataBean> back_data;

            public String getAdd_datetime() {
                return add_datetime;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getNot_already() {
                return not_already;
            }

            public String getOil_order_id() {
                return oil_order_id;
            }

            public String getOrder_paytime() {
                return order_paytime;
            }

            public String getPackage_cash() {
                return package_cash;
            }

            public String getPackage_left_number() {
                return package_left_number;
            }

            public String getPackage_return_number() {
                return package_return_number;
            }

            public String getPackage_name() {
                return package_name;
            }

            /**
             * May be null for an entry even when the outer list is non-empty, so check it before
             * iterating.
             */
            public List<BackDataBean> getBack_data() {
                return back_data;
            }

            public void setAdd_datetime(String add_datetime) {
                this.add_datetime = add_datetime;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public void setNot_already(int not_already) {
                this.not_already = not_already;
            }

            public void setOil_order_id(String oil_order_id) {
                this.oil_order_id = oil_order_id;
            }

            public void setOrder_paytime(String order_paytime) {
                this.order_paytime = order_paytime;
            }

            public void setPackage_cash(String package_cash) {
                this.package_cash = package_cash;
            }

            public void setPackage_left_number(String package_left_number) {
                this.package_left_number = package_left_number;
            }

            public void setPackage_return_number(String package_return_number) {
                this.package_return_number = package_return_number;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public void setBack_data(List<BackDataBean> back_data) {
                this.back_data = back_data;
            }

            /**
             * Nested inside BackListBean, so code outside refers to it as
             * DataBeanX.BackListBean.BackDataBean.
             */
            public static class BackDataBean {

                private String back_money;
                private String back_status;
                private String back_time;

                public String getBack_money() {
                    return back_money;
                }

                public String getBack_status() {
                    return back_status;
                }

                public String getBack_time() {
                    return back_time;
                }

                public void setBack_money(String back_money) {
                    this.back_money = back_money;
                }

                public void setBack_status(String back_status) {
                    this.back_status = back_status;
                }

                public void setBack_time(String back_time) {
                    this.back_time = back_time;
                }
            }
        }

        /**
         * Has the same three fields as BackDataBean but is a separate type. A row of one cannot go
         * into a list of the other without copying the values across.
         */
        public static class ShouldDataBean {

            private String back_money;
            private String back_status;
            private String back_time;

            public String getBack_money() {
                return back_money;
            }

            public String getBack_status() {
                return back_status;
            }

            public String getBack_time() {
                return back_time;
            }

            /**
             * Stores whatever reference it receives, null included, with no parsing or trimming.
             */
            public void setBack_money(String back_money) {
                this.back_money = back_money;
            }

            public void setBack_status(String back_status) {
                this.back_status = back_status;
            }

            public void setBack_time(String back_time) {
                this.back_time = back_time;
            }
        }
    }
}
