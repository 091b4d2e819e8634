/*
 * Fetches a store's details and sends collect or cancel-collect requests through the shared
 * ApiConfig service. Each request is composed with RxSchedulers.io_main before it is returned to
 * the presenter.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.common.CityBean;

import rx.Observable;

public class StoreDetailsModel implements StoreDetailsContract.Model {
    @Override
    public Observable<StoreDetailsBean> getDetails(String store_id, String user_phone) {
        // The location comes from CityBean and is passed longitude first, then latitude, after the
        // store id and phone.
        return ApiConfig.getInstance().apiService.getStoreDetailsInfo(store_id, user_phone, CityBean.getLng(), CityBean.getLat())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> collect(String store_id, String user_phone) {
        return ApiConfig.getInstance().apiService.addCommentLike(store_id, user_phone)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> cancelCollect(String store_id, String user_phone) {
        return ApiConfig.getInstance().apiService.getCancelCommentLikeInfo(store_id, user_phone)
                .compose(RxSchedulers.io_main());
    }
}
