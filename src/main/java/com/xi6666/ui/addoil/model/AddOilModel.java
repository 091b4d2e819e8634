package com.xi6666.ui.addoil.model;

import a.ac;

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

import rx.c_2;

public class AddOilModel implements AddOilContract.AddOilModel {


    @Inject
    ApiService apiService;

    public AddOilModel() {
        // Every model builds its own component. apiService stays null until the inject call on the
        // next line, so no query may run before the constructor finishes.
        AppComponent app = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        ViewComponentImpl.builder().appComponent(app).build().inject(this);
    }

    /**
     * Each query returns the ApiService stream unchanged except for RxSchedulers.io_main() for its
     * own result type. Parsing and error handling are left to the presenter.
     */
    @Override
    public c_2<ac> queryOilCards() {
        return apiService.queryOilCards()
                .a(RxSchedulers.<ac>io_main());
    }

    @Override
    public c_2<DefaultOilCardBean> getDefaultOilCard(String userId, String userToken) {
        return apiService.getDefaultOilCard(userId, userToken)
                .a(RxSchedulers.<DefaultOilCardBean>io_main());
    }

    @Override
    public c_2<ac> addOilCard(String userMoney, String userId, String token) {
        return apiService.addOilCard(userMoney, userId, token)
                .a(RxSchedulers.<ac>io_main());
    }

    @Override
    public c_2<AddOilDataBean> getAddOilData() {
        return apiService.getAddOilData()
                .a(RxSchedulers.<AddOilDataBean>io_main());
    }

    @Override
    public c_2<ac> updateOilCard(String userId, String type) {
        return apiService.updateOilCard(userId, type)
                .a(RxSchedulers.<ac>io_main());
    }

    @Override
    public c_2<InstantRechargeBean> getInstantRecharge(String userId, String userToken) {
        return apiService.getInstantRecharge(userId, userToken)
                .a(RxSchedulers.<InstantRechargeBean>io_main());
    }
}
