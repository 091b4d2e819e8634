/*
 * Fetches store-detail data: one call loads a store's details for a user and location, and the
 * other loads one page of that store's evaluations. Both pass through the injected ApiService and
 * the shared RxSchedulers.io_main() transformer.
 */
package com.xi6666.ui.store.model;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.network.ApiService;
import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.ui.store.bean.StoreDetialBean;
import com.xi6666.ui.store.contract.StoreDetailContract;

import javax.inject.Inject;

import rx.Observable;

public class StoreInfoRepository implements StoreDetailContract.Model {

    @Inject
    ApiService apiService;

    /**
     * Builds an app component from the application instance, wraps it in a view component and
     * injects this object, which sets apiService; both load methods dereference it.
     */
    public StoreInfoRepository() {
        AppComponent buildAppComponent = AppComponentImpl
                .builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl
                .builder()
                .appComponent(buildAppComponent)
                .build()
                .inject(this);
    }

    @Override
    public Observable<StoreDetialBean> loadStoreDetail(String uid, String sid, String user_location_x, String user_location_y, String store_id) {
        // Arguments pass through unchanged and in order; since all are Strings, swapping two, such
        // as the x and y location, compiles but sends the wrong values.
        return apiService.getStoreDetail(uid, sid, user_location_x, user_location_y, store_id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<EvaluateBean> loadEvaluate(String store_id, String per_page, String page) {
        return apiService.getEvaluate(store_id, per_page, page).compose(RxSchedulers.io_main());
    }
}
