/*
 * Drives the home page: loadHomePage first shows any cached home page JSON from preferences and
 * then requests fresh data, and a successful network body replaces the cache. requestOilPrice
 * forwards only successful price responses to the view. requestLocation starts a LocationHelper
 * whose handler reacts to message 6 (a JSON location in obj) or 7 (failure), updates CityBean or
 * asks the view about a changed city, and posts a LocationEvent. view, model and rxManager are
 * inherited, and every network subscription is registered with rxManager.
 */
package com.xi6666.ui.homepage.presenter;

import okhttp3.ResponseBody;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xi6666.app.BaseApplication;
import com.xi6666.common.CityBean;
import com.xi6666.common.LocationBean;
import com.xi6666.common.LocationHelper;
import com.xi6666.eventbus.LocationEvent;
import com.xi6666.ui.homepage.bean.HomePageBean;
import com.xi6666.ui.homepage.bean.OilPriceBean;
import com.xi6666.ui.homepage.contract.HomePageContract;
import com.xi6666.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class HomePagePresenter extends HomePageContract.BaseHomePagePresenter {

    /**
     * One Gson instance is shared by the cache path and the network path.
     */
    private Gson gson = new Gson();

    /**
     * An empty or malformed result throws here, either from fromJson or from calling isSuccess on
     * a null bean; both callers wrap the call in try/catch.
     */
    private void handleHomePageResponse(String result) {

        HomePageBean homePageBean = gson.fromJson(result, HomePageBean.class);
        if (homePageBean.isSuccess()) {
            view.showHomePage(homePageBean);
        } else {
            view.showToast(homePageBean.getInfo());
        }
    }

    private void requestHomePage() {
        rxManager.add(model.fetchHomePage().subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body text is read once and reused for caching and display, since an
                    // OkHttp body can only be consumed a single time.
                    String result = responseBody.string();
                    // Only a body that parses as a successful response is cached. loadHomePage
                    // replays it on the next call.
                    HomePageBean cachedBean = gson.fromJson(result, HomePageBean.class);
                    if (cachedBean != null && cachedBean.isSuccess()) {
                        PrefsUtils.putString(BaseApplication.getContext(), "home_page_data", result);
                    }
                    handleHomePageResponse(result);
                } catch (Exception e) {
                    // Parse and read errors are swallowed. onCompleted still runs afterwards, so
                    // the loading indicator is hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only hides the loading indicator; no toast is shown and any
                // cached page stays on screen.
                view.hideLoading();
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }));
    }

    /**
     * Failures and unsuccessful responses are dropped silently, so the view keeps whatever price
     * it last showed.
     */
    public void requestOilPrice(String cityName) {
        rxManager.add(model.fetchOilPrice(cityName).subscribe(new Subscriber<OilPriceBean>() {
            @Override
            public void onNext(OilPriceBean oilPriceBean) {
                if (oilPriceBean.isSuccess()) {
                    view.showOilPrice(oilPriceBean);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * When a cache exists, showHomePage can be called twice: once at once with cached data, then
     * again when the network reply arrives.
     */
    public void loadHomePage() {
        if (!TextUtils.isEmpty(PrefsUtils.getString2(BaseApplication.getContext(), "home_page_data"))) {
            try {
                handleHomePageResponse(PrefsUtils.getString2(BaseApplication.getContext(), "home_page_data"));
            } catch (Exception e) {

            }
        }
        // Always runs, whether or not a cache exists or could be parsed.
        requestHomePage();
    }

    /**
     * A new helper is created on each call; the handler stops it once a result or a failure
     * arrives.
     */
    public void requestLocation() {
        final LocationHelper helper = new LocationHelper(BaseApplication.getContext());
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        helper.start(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Success message: obj carries the location as a JSON string.
                    case 6:
                        if (helper.isStarted()) helper.stop();
                        String location = (String) msg.obj;

                        Gson mgson = new Gson();
                        final LocationBean locationBean = mgson.fromJson(location, LocationBean.class);
                        // With no city, only an error event is posted, and neither CityBean nor
                        // the view is touched.
                        if (TextUtils.isEmpty(locationBean.getCity())) {
                            EventBus.getDefault().post(new LocationEvent("error"));
                            break;
                        }
                        // The last character of the city name is dropped before comparing, for
                        // example "杭州市" becomes "杭州". An empty or null city is reported as an
                        // error above. The stored location is overwritten only when it matches or
                        // is empty. Otherwise the view is asked to handle the new city.
                        if (TextUtils.equals(CityBean.getCity(), locationBean.getCity().substring(0, locationBean.getCity().length() - 1)) || TextUtils.isEmpty(CityBean.getCity())) {
                            // 定位成功
                            CityBean.setProvince(locationBean.getProvince().substring(0, locationBean.getProvince().length() - 1));
                            // Coordinates and address are stored as received; only province and
                            // city are trimmed.
                            CityBean.setLat(locationBean.getLatitude());
                            CityBean.setLng(locationBean.getLongitude());
                            CityBean.setCity(locationBean.getCity().substring(0, locationBean.getCity().length() - 1));
                            CityBean.setAddress(locationBean.getAddress());
                            // The trimmed city is sent to the view, e.g. "杭州" from "杭州市".
                            view.showCity(locationBean.getCity().substring(0, locationBean.getCity().length() - 1));
                        } else {
                            // 定位城市与当前城市不同
                            view.showLocation(locationBean);
                        }
                        // Posted in both branches, so success here means a location was obtained
                        // even when the city differs from the stored one.
                        EventBus.getDefault().post(new LocationEvent("success"));
                        break;
                    // Failure message: the helper is stopped and an error event is posted.
                    case 7:
                        if (helper.isStarted()) helper.stop();
                        EventBus.getDefault().post(new LocationEvent("error"));
                        break;
                }
                // Passed on to the base Handler after any case, including message codes not
                // handled above.
                super.handleMessage(msg);
            }
        });
    }
}
