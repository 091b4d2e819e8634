/*
 * Fetches the car wash package list from the shared API service, with RxSchedulers.io_main
 * composed onto the observable before it is returned.
 */
package com.xi6666.carWash.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.carWash.mvp.bean.CarWashListBean;

import rx.Observable;

public class CarWashCardModel implements CarWashCardContract.Model {
    @Override
    public Observable<CarWashListBean> loadCarWashList() {
        return ApiConfig.getInstance().apiService.getWashListInfo().compose(RxSchedulers.io_main());
    }
}
