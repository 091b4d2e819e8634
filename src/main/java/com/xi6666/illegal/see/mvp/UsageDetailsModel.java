/*
 * Fetches usage details and cancels orders by forwarding the id to the matching ApiConfig
 * apiService call. Each call is composed with RxSchedulers.io_main() before it is returned to the
 * presenter.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.illegal.see.bean.CancelOrderBean;
import com.xi6666.illegal.see.bean.UsageDetailsBean;

import rx.Observable;

public class UsageDetailsModel implements UsageDetailsContract.Model {

    @Override
    public Observable<UsageDetailsBean> fetchUsageDetails(String id_number) {
        return ApiConfig.getInstance().apiService.getUsageDetailsInfo(id_number).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CancelOrderBean> cancelOrder(String id_number) {
        return ApiConfig.getInstance().apiService.getCancelOrderInfo(id_number).compose(RxSchedulers.io_main());
    }
}
