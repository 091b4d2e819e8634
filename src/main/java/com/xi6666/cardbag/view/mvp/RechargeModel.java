/*
 * Provides the recharge model over an ApiService that Dagger injects when the model is built. Each
 * call forwards its arguments to one service endpoint and applies the io_main transformer.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Observable;

public class RechargeModel implements RechargeContract.Model {
    /**
     * Stays null until the constructor runs the injection, so every model method depends on the
     * constructor having finished.
     */
    @Inject
    ApiService apiService;
    /**
     * Each new RechargeModel builds its own AppComponent and view component from the application
     * context, so no component instance is shared between models.
     */
    public RechargeModel() {
        // Builds the app and view components and injects apiService into this model
        AppComponent appComponentImpl = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getContext()))
                .networkModule(new NetworkModule(BaseApplication.getContext()))
                .build();
        // inject(this) fills apiService; if it were removed, every method below would throw
        // NullPointerException.
        ViewComponentImpl.builder().appComponent(appComponentImpl).build().inject(this);
    }

    @Override
    public Observable<RechargeListBean> getRechargeList(String cardNo, String userId, int page, String token) {
        return apiService.getRechargeList(cardNo, userId, page, token).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RechargeDetialBean> getRechargeDetail(String cardNo, String userId, String token) {
        return apiService.getRechargeDetail(cardNo, userId, token).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OilCardDeleteBean> deleteOilCard(String cardId, String userId, String token) {
        // Deletion here uses deleteOilCardByUser with user id and token, not the single-argument
        // endpoint used by OilCardModel.
        return apiService.deleteOilCardByUser(cardId, userId, token).compose(RxSchedulers.io_main());
    }
}
