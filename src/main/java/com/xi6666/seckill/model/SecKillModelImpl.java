/*
 * Implements the seckill model by forwarding each call to an injected ApiService and composing the
 * result with RxSchedulers.io_main(). The constructor builds a component graph from the
 * application instance and injects apiService, so every fetch method depends on that constructor
 * having run. No method adds parsing or caching, and each returns its observable without
 * subscribing to it.
 */
package com.xi6666.seckill.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.common.CityBean;
import com.xi6666.network.ApiService;
import com.xi6666.seckill.contract.SecKillContract;

import javax.inject.Inject;

import rx.Observable;

public class SecKillModelImpl implements SecKillContract.SecKillModel {

    /**
     * Left non-private so the generated members injector in this package can assign it directly;
     * it stays null until the constructor's inject call.
     */
    @Inject
    ApiService apiService;

    public SecKillModelImpl() {
        // A new AppComponent is built on each construction, from an AppModule and a NetworkModule
        // that are both given BaseApplication.getInstance().
        AppComponent appComponent = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<ResponseBody> fetchNearbyStores() {
        String lat = CityBean.getLat();
        String lng = CityBean.getLng();
        String regionId = CityBean.getRegionId();
        // Region and coordinates are read from CityBean's static getters at call time and passed
        // in the order regionId, lat, lng.
        return apiService.getNearbyStores(regionId,lat,lng,"5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> fetchSkuInfo(String skuInfo, String goodsId) {
        return apiService.getSkuInfo(skuInfo,goodsId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> fetchSeckillDetail(String goodsId, String lon, String lat) {
        return apiService.getSeckillDetail(goodsId,lon,lat).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> fetchSeckillStatus(String goodsId, String shopId, String actId, String goodsNumber) {
        return apiService.getSeckillStatus(goodsId,shopId,actId,goodsNumber).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> confirmSeckill(String goodsId, String goodsNumber, String actId, String skuId) {
        return apiService.confirmSeckill(goodsId,goodsNumber,actId,skuId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> submitSeckillOrder(String goodsId, String address, String goodsNumber, String goodsBuyerNote) {
        return apiService.submitSeckillOrder(goodsId,address,goodsNumber,goodsBuyerNote).compose(RxSchedulers.io_main());
    }
}
