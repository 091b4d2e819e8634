/*
 * Searches services through the same getStoreServiceInfo endpoint as the car wash list. It sends
 * the user's key, the CityBean region and coordinates, the page and type, the fixed 15, and "0" as
 * the last argument.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.common.CityBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.Observable;

public class CarWashSearchResultModel implements CarWashSearchResultContract.Model{

    @Override
    public Observable<StoreServiceBean> fetchSearchResults(String key, int type, int page) {
        return ApiConfig.getInstance().apiService.getStoreServiceInfo(
                CityBean.getRegionId(), key, CityBean.getLat(), CityBean.getLng(), "",
                "" + page, type, 15, "0"
        ).compose(RxSchedulers.io_main());
    }
}
