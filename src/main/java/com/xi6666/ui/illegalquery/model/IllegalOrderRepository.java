/*
 * Supplies the order screens by forwarding to ApiService and composing each result with
 * RxSchedulers.io_main. queryOrders returns a raw response body that the presenter parses itself,
 * and queryOrderDetail returns a decoded IllegaOrderBean for one page. The api field is set only
 * by the injection in the constructor, so both methods depend on that having run.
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
import com.xi6666.ui.illegalquery.bean.IllegaOrderBean;
import com.xi6666.ui.illegalquery.contract.IllegaOrderContract;

import javax.inject.Inject;

import rx.Observable;

public class IllegalOrderRepository implements IllegaOrderContract.IllegaOrderModel {
    @Inject
    ApiService api;
    /**
     * Each construction builds new AppModule and NetworkModule instances and a new component
     * chain, then calls inject(this) to fill api.
     */
    public IllegalOrderRepository(){
        ViewComponentImpl.builder()
            .appComponent(AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build())
            .build()
            .inject(this);
    }
    @Override
    public Observable<ResponseBody> queryOrders(String orderId, String userId) {
        return api.queryOrders(orderId,userId).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<IllegaOrderBean> queryOrderDetail(String userId, String status, String page) {
        return api.getOrders(userId, status, page).compose(RxSchedulers.<IllegaOrderBean>io_main());
    }
}
