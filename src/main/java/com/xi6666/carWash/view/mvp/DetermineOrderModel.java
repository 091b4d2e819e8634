package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.carWash.mvp.bean.DetermineOrderBean;

import rx.c_2;

public class DetermineOrderModel implements DetermineOrderContract.Model{

    @Override
    public c_2<DetermineOrderBean> fetchOrder(String orderId) {
        // orderId is passed on unchanged; null or empty ids are not checked here.
        return ApiConfig.getInstance().apiService.getOrder(orderId).a(RxSchedulers.io_main());
    }
}
