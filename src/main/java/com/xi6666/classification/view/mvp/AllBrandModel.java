/*
 * Requests all brand info from the shared API service and applies the RxSchedulers io_main
 * transformer to the observable before returning it.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.classification.view.mvp.bean.AllBrandBean;

import rx.Observable;

public class AllBrandModel implements AllBrandContract.Model {
    @Override
    public Observable<AllBrandBean> fetchAllBrands() {
        return ApiConfig.getInstance().apiService.getAllBrandInfo("")
                .compose(RxSchedulers.io_main());
    }
}
