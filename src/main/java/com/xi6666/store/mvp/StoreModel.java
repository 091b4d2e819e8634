/*
 * Requests the store service type list from the shared API service with a fixed argument, and
 * applies the common RxSchedulers.io_main composition.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.store.mvp.bean.StoreServiceTypeBean;

import rx.Observable;

public class StoreModel implements StoreContract.Model {
    @Override
    public Observable<StoreServiceTypeBean> getStoreTypes() {
        return ApiConfig.getInstance().apiService.getStoreServiceTypeInfo("")
                .compose(RxSchedulers.io_main());
    }
}
