/*
 * Supplies the home page and oil price streams by calling ApiService. The constructor builds its
 * own Dagger component and injects apiService into this instance, so a model is ready to use once
 * it has been constructed. Each fetch wraps the service call with the shared RxSchedulers
 * transformer before handing it to the presenter.
 */
package com.xi6666.ui.homepage.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.network.ApiService;
import com.xi6666.ui.homepage.bean.OilPriceBean;
import com.xi6666.ui.homepage.contract.HomePageContract;

import javax.inject.Inject;

import rx.Observable;

public class HomePageModel implements HomePageContract.Model {
    @Inject
    ApiService apiService;

    /**
     * Builds a new AppComponent on each construction. The inject call must finish before either
     * fetch runs, because both use apiService directly.
     */
    public HomePageModel() {
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder()
                .appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<ResponseBody> fetchHomePage() {
        // The presenter's subscribers touch the view directly, so the thread they run on depends
        // on this io_main transformer.
        return apiService.getHomePage().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OilPriceBean> fetchOilPrice(String city) {
        return apiService.getOilPrice(city).compose(RxSchedulers.io_main());
    }
}
