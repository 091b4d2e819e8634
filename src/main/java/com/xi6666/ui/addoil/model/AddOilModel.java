/*
 * Fetches the data for the oil recharge screens from ApiService, with each method forwarding its
 * arguments unchanged to the service call of the same name. The constructor builds an AppComponent
 * from the application instance with the app and network modules, wraps it in a view component and
 * injects the apiService field into this object. Every method therefore depends on that injection
 * having run. Each returned Observable has the RxSchedulers.io_main transformer applied, and
 * nothing is requested until a caller subscribes.
 */
package com.xi6666.ui.addoil.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.network.ApiService;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;
import com.xi6666.ui.addoil.contract.AddOilContract;

import javax.inject.Inject;

import rx.Observable;

public class AddOilModel implements AddOilContract.AddOilModel {


    /**
     * Filled by the injection in the constructor through AddOilModel_MembersInjector, and null
     * until then.
     */
    @Inject
    ApiService apiService;

    public AddOilModel() {
        AppComponent app = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        // Injection runs here rather than in a caller, so a model created with new is ready to use
        // straight away.
        ViewComponentImpl.builder().appComponent(app).build().inject(this);
    }

    @Override
    public Observable<ResponseBody> queryOilCards() {
        return apiService.queryOilCards()
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<DefaultOilCardBean> getDefaultOilCard(String userId, String userToken) {
        return apiService.getDefaultOilCard(userId, userToken)
                .compose(RxSchedulers.<DefaultOilCardBean>io_main());
    }

    @Override
    public Observable<ResponseBody> addOilCard(String userMoney, String userId, String token) {
        // The three strings go to the service in the order given. The presenter passes a card type
        // string in the first position.
        return apiService.addOilCard(userMoney, userId, token)
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<AddOilDataBean> getAddOilData() {
        return apiService.getAddOilData()
                .compose(RxSchedulers.<AddOilDataBean>io_main());
    }

    @Override
    public Observable<ResponseBody> updateOilCard(String userId, String type) {
        return apiService.updateOilCard(userId, type)
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<InstantRechargeBean> getInstantRecharge(String userId, String userToken) {
        return apiService.getInstantRecharge(userId, userToken)
                .compose(RxSchedulers.<InstantRechargeBean>io_main());
    }
}
