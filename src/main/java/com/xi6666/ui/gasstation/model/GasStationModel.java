/*
 * Fetches gas-station data. The constructor assembles an application component and injects the
 * ApiService field. Both request methods then return the service's Observable with
 * RxSchedulers.io_main composed on. The list arrives as an unparsed ResponseBody, while the
 * details arrive already mapped to GasStationBean.
 */
package com.xi6666.ui.gasstation.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.network.ApiService;
import com.xi6666.ui.gasstation.bean.GasStationBean;
import com.xi6666.ui.gasstation.contract.GasStationContract;

import javax.inject.Inject;

import rx.Observable;

public class GasStationModel implements GasStationContract.Model{
    @Inject
    ApiService api;
    /**
     * Each instance builds its own component, so api is set before any request method can run.
     */
    public GasStationModel() {
        AppComponent appComponent= AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance())).networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<ResponseBody> getStationData() {
        return api.getGasStationList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GasStationBean> getStationDetail(String latitude, String longitude) {
        return api.getStationDetail(latitude,longitude).compose(RxSchedulers.io_main());
    }
}
