/*
 * Fetches one page of usable coupons for an order. The constructor builds its own AppComponent
 * from the application context and injects networkService. getCoupons then calls ApiService with
 * the caller's order id, amount and page string plus the current user's id and token, and returns
 * the resulting Observable after passing it through RxSchedulers.io_main.
 */
package com.xi6666.addoil.model;

import com.xi6666.addoil.contract.UseCouponContract;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.common.UserData;
import com.xi6666.databean.UseCouponBean;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Observable;

public class UseCouponModel implements UseCouponContract.Model {
    @Inject
    ApiService networkService;
    public UseCouponModel() {
        AppComponent appComponent = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getContext()))
                .networkModule(new NetworkModule(BaseApplication.getContext())).build();
        // This injection is what sets networkService. Without it, getCoupons would throw a
        // NullPointerException.
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<UseCouponBean> getCoupons(String orederId, String amount, String pageStr) {

        // The user id and token are read from UserData on each call, so a change of login shows up
        // in the next request.
        return networkService.getUseCoupon(orederId, amount, pageStr, UserData.getUserId(), UserData.getUserToken()).compose(RxSchedulers.<UseCouponBean>io_main());
    }
}
