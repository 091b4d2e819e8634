package com.xi6666.owner.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

import java.util.List;

/**
 * One page of a store's evaluations, in the shape the store details show them.
 */
public class OwnerEvaluationBean extends BaseBean {
    public List<StoreDetailsBean.DataBean.DiscussinfoBean> data;
}
