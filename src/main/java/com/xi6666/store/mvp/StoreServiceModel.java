/*
 * Maps the seven-argument getServices call onto the API's nine-argument getStoreServiceInfo. The
 * second and fifth slots are filled with empty strings, and the result is composed with
 * RxSchedulers.io_main.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.Observable;

public class StoreServiceModel implements StoreServiceContract.Model {
    @Override
    public Observable<StoreServiceBean> getServices(String storeId, String lat, String lng, String cateId, int start, int pageSize, String carSize) {
        return ApiConfig.getInstance().apiService.getStoreServiceInfo(storeId, "", lat, lng, "", cateId, start, pageSize, carSize)
                .compose(RxSchedulers.io_main());
    }
}
