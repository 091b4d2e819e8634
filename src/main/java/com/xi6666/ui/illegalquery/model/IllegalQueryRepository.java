/*
 * Supplies the vehicle-entry and city screens by forwarding each call to the matching ApiService
 * method and composing the result with RxSchedulers.io_main. loadHomeData and the add and delete
 * calls return raw response bodies that presenters parse as JSON. queryCity and queryIllegalDetail
 * return decoded beans. api is set only by inject(this) in the constructor, so every method needs
 * construction to have finished first.
 */
package com.xi6666.ui.illegalquery.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.network.ApiService;
import com.xi6666.ui.illegalquery.bean.IllegaCityBean;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;
import com.xi6666.ui.illegalquery.contract.IllegaHomeContract;

import javax.inject.Inject;

import rx.Observable;

public class IllegalQueryRepository implements IllegaHomeContract.IllegaHomeModel {
    @Inject
    ApiService api;
    public IllegalQueryRepository(){
        ViewComponentImpl.builder()
            .appComponent(AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build())
            .build().inject(this);
    }
    /**
     * Calls getCities, not a home-list endpoint; IllegalCityPresenter.loadCityList uses it and
     * reads the body's "data" array as city names.
     */
    @Override
    public Observable<ResponseBody> loadHomeData() {
        return api.getCities().compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<IllegaCityBean> queryCity(String cityId) {
        return api.getCityInfo(cityId).compose(RxSchedulers.<IllegaCityBean>io_main());
    }

    @Override
    public Observable<IllegaHomeBean> queryIllegalDetail(String id, String page) {
        return api.getIllegalList(id, page).compose(RxSchedulers.<IllegaHomeBean>io_main());
    }

    /**
     * Arguments reach addIllegal in the order received; since all eight are Strings, swapping two
     * at any call site would still compile but send values under the wrong parameters.
     */
    @Override
    public Observable<ResponseBody> submitIllegal(String carNumber, String cityId, String engineNo, String frameNo, String engineLength, String frameLength, String fixName, String phone) {
        return api.addIllegal(carNumber,cityId,engineNo,frameNo,engineLength,frameLength,fixName,phone).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> deleteIllegal(String id, String car_number) {
        return api.removeIllegal(id, car_number).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
