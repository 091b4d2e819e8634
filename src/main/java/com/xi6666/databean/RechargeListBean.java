/*
 * Holds an outcome, a message and a wrapper whose own data field holds the list of records. The
 * list is therefore reached as getData().getData(), and either step may return null.
 */
package com.xi6666.databean;

import java.util.List;

public class RechargeListBean {

    private boolean success;
    private String info;
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * package_amount is a string, so a sum over the records needs each one parsed.
         */
        public static class DataBean {

            private String order_paytime;
            private String package_name;
            private String package_amount;

            public String getOrder_paytime() {
                return order_paytime;
            }

            public String getPackage_name() {
                return package_name;
            }

            public String getPackage_amount() {
                return package_amount;
            }
        }
    }
}
