/*
 * Maps a response whose data object wraps a plain list of strings.
 */
package com.xi6666.classification.view.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * 商品搜索热词
 */

public class ShopSearchHotBean extends BaseBean {

    public DataBean data;

    public class DataBean {
        public List<String> list;
    }
}
