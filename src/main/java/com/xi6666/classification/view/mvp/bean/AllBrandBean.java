/*
 * Maps a response whose data field is a list of brands, each with an id, name, sort key and first
 * character, all held as strings.
 */
package com.xi6666.classification.view.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

public class AllBrandBean extends BaseBean {

    public List<DataBean> data;

    public class DataBean {
        public String brand_id;
        public String brand_name;
        public String brand_sort;
        public String first_chr;
    }
}
