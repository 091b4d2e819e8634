/*
 * Both requests go to ApiConfig's shared apiService, each with an empty string argument. Each
 * observable is composed with RxSchedulers.io_main() before it is returned to the presenter, which
 * subscribes to it.
 */
package com.xi6666.classification.view.fragment.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;

import rx.Observable;

public class ServiceClassificationModel implements ServiceClassificationContract.Model {
    @Override
    public Observable<ServiceClassificationBean> fetchClassifications() {
        return ApiConfig.getInstance().apiService.getServiceClassificationInfo("")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceClassificationBrandBean> fetchBrands() {
        return ApiConfig.getInstance().apiService.getServiceClassificationBrandInfo("")
                .compose(RxSchedulers.io_main());
    }
}
