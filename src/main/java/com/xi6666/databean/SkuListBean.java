package com.xi6666.databean;

import java.util.List;

/**
 * The values of one SKU attribute of a goods item (its name and the values to choose from).
 */
public class SkuListBean {

    private String sku_name;
    private List<ListBean> list;

    public String getSku_name() {
        return sku_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String sku_value_id;
        private String sku1_name;
        private int is_selected;

        public String getSku_value_id() {
            return sku_value_id;
        }

        public String getSku1_name() {
            return sku1_name;
        }

        public int getIs_selected() {
            return is_selected;
        }
    }
}
