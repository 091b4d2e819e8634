package com.xi6666.technician.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * One page of a technician's answers.
 */
public class ItsAnswerBean extends BaseBean {
    public List<TechnicianDetailsBean.DataBean.WendaInfoBean> data;
}
