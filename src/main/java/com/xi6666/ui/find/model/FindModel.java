/*
 * Supplies the data for the find screen. The constructor builds an application component from the
 * app and network modules and injects the ApiService field. loadFind then returns that service's
 * getFindData Observable with RxSchedulers.io_main composed on. The constructor must finish first,
 * because api stays null until the injection has run.
 */
package com.xi6666.ui.find.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.network.ApiService;
import com.xi6666.ui.find.contract.FindContract;

import javax.inject.Inject;

import rx.Observable;

public class FindModel implements FindContract.Model {
    @Inject
    ApiService api;

    public FindModel() {
        AppComponent appComponent = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance())).networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);

    }

    @Override
    public Observable<ResponseBody> loadFind() {
        return api.getFindData().compose(RxSchedulers.io_main());
    }
}
