/*
 * Supplies IllegalBagPresenter's network calls for paging the cards in the bag and deleting one.
 * The constructor builds an AppComponent from the application instance and injects the ApiService
 * field through a ViewComponentImpl. Both methods forward their arguments unchanged to ApiService
 * and apply the shared RxSchedulers.io_main transformer.
 */
package com.xi6666.cardbag.model;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.cardbag.contract.IllegalBagContract.IllegalBagContractModel;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.IllegaBagListBean;
import com.xi6666.network.ApiService;

import okhttp3.ResponseBody;

import javax.inject.Inject;

import rx.Observable;

public class IllegalBagModel implements IllegalBagContractModel {

    @Inject
    ApiService api;

    public IllegalBagModel() {
        // A fresh component graph is built for each instance, and api is filled here before either
        // method runs.
        AppComponent appComponent = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<IllegaBagListBean> loadIllegalBags(String access_token, String page_size, String page) {
        return api.getIllegalBags(access_token,page_size,page).compose(RxSchedulers.io_main());
    }

    /**
     * The raw body is returned, and IllegalBagPresenter reads its success and info fields itself.
     */
    @Override
    public Observable<ResponseBody> deleteIllegalBag(String cardId, String userId, String token) {
        return api.deleteIllegalBag(cardId, userId, token).compose(RxSchedulers.io_main());
    }
}
