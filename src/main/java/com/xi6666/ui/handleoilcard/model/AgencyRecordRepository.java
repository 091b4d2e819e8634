/*
 * Fetches one page of agency records from the API service and composes the observable with the
 * RxSchedulers io_main transformer before the caller subscribes. The constructor builds an app
 * component from the application instance and has a view component inject the API service field.
 * That field is therefore set before any fetch can run.
 */
package com.xi6666.ui.handleoilcard.model;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.AgencyRecordBean;
import com.xi6666.network.ApiService;
import com.xi6666.ui.handleoilcard.contract.AgencyRecordContract;

import javax.inject.Inject;

import rx.Observable;

/**
 * 描述：代办进度查询的仓库
 */
public class AgencyRecordRepository implements AgencyRecordContract.Model {
    @Inject
    ApiService apiService;

    @Override
    public Observable<AgencyRecordBean> fetchAgencyRecords(String userId, String pageIndex) {
        // The page index arrives as a string; the presenter turns its int counter into one.
        return apiService.getAgencyRecords(userId, pageIndex)
                .compose(RxSchedulers.<AgencyRecordBean>io_main());
    }

    public AgencyRecordRepository() {
        AppComponent build = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        ViewComponentImpl.builder().appComponent(build).build().inject(this);
    }
}
