package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.illegal.see.bean.CancelOrderBean;
import com.xi6666.illegal.see.bean.UsageDetailsBean;

import rx.c_2;

/**
 * Both requests take the same id string and go through RxSchedulers.io_main() before the presenter
 * subscribes.
 */
public class UsageDetailsModel implements UsageDetailsContract.Model {

    @Override
    public c_2<UsageDetailsBean> fetchUsageDetails(String id_number) {
        return ApiConfig.getInstance().apiService.getUsageDetails(id_number).a(RxSchedulers.io_main());
    }

    @Override
    public c_2<CancelOrderBean> cancelOrder(String id_number) {
        return ApiConfig.getInstance().apiService.cancelOrder(id_number).a(RxSchedulers.io_main());
    }
}
