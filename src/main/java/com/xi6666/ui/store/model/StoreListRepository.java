/*
 * Supplies store-list data: service types, city regions, a filtered page of stores and a page of
 * nearby stores. Each method forwards its arguments to the injected ApiService and passes the
 * result through RxSchedulers.io_main(). The store-list and nearby calls take the same nine
 * parameters and both yield StoreListBean. apiService is set only by the inject call in the
 * constructor.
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
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.ui.store.bean.ServerTypeBean;
import com.xi6666.ui.store.bean.StoreListBean;
import com.xi6666.ui.store.contract.StoreListContract;

import javax.inject.Inject;

import rx.Observable;

public class StoreListRepository implements StoreListContract.Model {

    @Inject ApiService apiService;

    /**
     * Each new repository builds a fresh AppComponent and ViewComponentImpl before injecting
     * apiService into itself.
     */
    public StoreListRepository() {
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
    public Observable<ServerTypeBean> loadServerTypes() {
        return apiService.getServerTypes().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CityReginBean> loadCityRegions(String store_id, String pid, String cid) {
        return apiService.getCityRegions(store_id, pid, cid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<StoreListBean> loadStoreList(String uid, String sid, String user_location_x, String user_location_y, String per_page, String page, String store_name, String store_id, String service_id) {
        return apiService.getStoreList(uid, sid, user_location_x, user_location_y, per_page, page, store_name, store_id, service_id).compose(RxSchedulers.io_main());
    }

    /**
     * Same parameter list and order as loadStoreList; only the ApiService call differs. All nine
     * are Strings, so passing them in the wrong order still compiles.
     */
    @Override
    public Observable<StoreListBean> loadNearbyStores(String uid, String sid, String user_location_x, String user_location_y, String per_page, String page, String store_name, String store_id, String service_id) {
        return apiService.getNearbyStores(uid, sid, user_location_x, user_location_y, per_page, page, store_name, store_id, service_id).compose(RxSchedulers.io_main());
    }

}
