/*
 * Fetches one order's DetermineOrderBean by id from the ApiConfig service, composed with
 * RxSchedulers.io_main().
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.carWash.mvp.bean.DetermineOrderBean;

import rx.Observable;

public class DetermineOrderModel implements DetermineOrderContract.Model{

    @Override
    public Observable<DetermineOrderBean> fetchOrder(String orderId) {
        return ApiConfig.getInstance().apiService.getDetermineOrderInfo(orderId).compose(RxSchedulers.io_main());
    }
}
