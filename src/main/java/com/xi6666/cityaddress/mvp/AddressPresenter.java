/*
 * Serves AddressAct's two jobs: finding the user's city and loading the province list. attachView
 * must run first. It stores the view, builds an ApiService through AppComponentImpl for
 * AddressModel, and registers this presenter as the model's listener; loadProvinces and locate
 * depend on that setup. Province results come back through onRegionsLoaded and onRegionsFailed,
 * and location results through the Handler created in locate.
 */
package com.xi6666.cityaddress.mvp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.cityaddress.contract.AddressContract;
import com.xi6666.common.LocationBean;
import com.xi6666.common.LocationHelper;
import com.xi6666.ui.store.bean.CityReginBean;

import java.util.List;

/**
 * Locates the user and loads the provinces for AddressAct.
 */
public class AddressPresenter implements AddressContract.Listener {

    /**
     * Parent id of the provinces.
     */
    private static final String PROVINCES = "0";

    private AddressContract.View view;
    private final AddressModel model = new AddressModel();

    public void attachView(AddressContract.View view) {
        this.view = view;
        model.setApi(AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build()
                .getApiService());
        model.setListener(this);
    }

    public void loadProvinces() {
        // The answer comes back through onRegionsLoaded or onRegionsFailed, which pass it on to
        // the view.
        model.loadRegions(PROVINCES);
    }

    /**
     * One location: message 6 carries the location as JSON, 7 a failure.
     */
    public void locate() {
        // The view switches to its locating row before the helper starts, so a retry from the
        // failed row shows progress at once.
        view.showLocating();
        // Each call creates a new LocationHelper, so every retry starts a fresh helper.
        final LocationHelper helper = new LocationHelper(BaseApplication.getContext());
        helper.start(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 6:
                        // The helper is stopped when either outcome arrives, and isStarted guards
                        // against stopping it twice.
                        if (helper.isStarted()) helper.stop();
                        LocationBean location = new Gson().fromJson((String) msg.obj, LocationBean.class);
                        // A fix without a city name is a failure, as on the home page.
                        if (TextUtils.isEmpty(location.getCity())) {
                            view.showLocationFailed();
                            break;
                        }
                        view.showLocation(location);
                        break;
                    case 7:
                        if (helper.isStarted()) helper.stop();
                        view.showLocationFailed();
                        break;
                }
                // The base handleMessage runs for every message, including message ids that
                // neither case handles.
                super.handleMessage(msg);
            }
        });
    }

    @Override
    public void onRegionsLoaded(List<CityReginBean.DataBean> regions) {
        view.showProvinces(regions);
    }

    @Override
    public void onRegionsFailed() {
        view.showLoadFailed();
    }
}
