/*
 * Supplies CouponPresenter's network calls for binding a card, paging coupons and deleting a
 * coupon. The constructor builds an AppComponent from the application instance and injects the
 * ApiService field through a ViewComponentImpl. Each method then forwards its arguments unchanged
 * to the matching ApiService call and applies the shared RxSchedulers.io_main transformer.
 */
package com.xi6666.cardbag.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.cardbag.contract.CouponContract;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.CouponBean;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Observable;

public class CouponModel implements CouponContract.Model {

    @Inject
    ApiService api;

    public CouponModel() {
        // Injection runs inside the constructor, so api is filled before any method can use it,
        // and every new CouponModel builds its own component graph.
        AppComponent appComponent = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<ResponseBody> bindCard(String access_token, String card, String sn) {
        return api.bindCard(access_token, card, sn).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CouponBean> loadCoupon(String access_token, String card, String sn, String page) {
        return api.getCoupons(access_token, card, sn, page).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> deleteCoupon(String couponId, String userId, String token) {
        return api.deleteCoupon(couponId, userId, token).compose(RxSchedulers.io_main());
    }
}
