/*
 * Response bean extending BaseBean whose data is a list of StoreDetailsBean service list items.
 */
package com.xi6666.evaluate.bean;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

import java.util.List;

/**
 * 用户评论之,服务评论
 */
public class EvaluateServiceBean extends BaseBean {
    public List<StoreDetailsBean.DataBean.ServiceListBean> data;
}
