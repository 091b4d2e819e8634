/*
 * Drives the home screen: it fetches header data, specials, hot goods, the user's car, oil coupons
 * and the device location, and pushes each result into the attached view. Network calls run on the
 * RxJava io scheduler and deliver on the Android main thread, so view callbacks from requests
 * happen on the UI thread. The header JSON is cached in preferences under "homeData", so a later
 * loadHome can draw the cached copy before the fresh response arrives. setContext and attachView
 * must be called before any load method, because the callbacks and preference reads use both
 * fields without null checks.
 */
package com.xi6666.home.presenter;

import okhttp3.ResponseBody;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xi6666.common.CityBean;
import com.xi6666.common.LocationBean;
import com.xi6666.common.LocationHelper;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.databean.HomeHeadBean;
import com.xi6666.databean.HomeHotGoodsBean;
import com.xi6666.databean.HomeSpecialBean;
import com.xi6666.eventbus.LocationEvent;
import com.xi6666.home.contract.HomeContract;
import com.xi6666.network.ApiService;
import com.xi6666.utils.LogUtil;
import com.xi6666.utils.PrefsUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class HomePresenter {
    private ApiService networkService;
    /**
     * Receives every result. It is set by attachView and dereferenced inside the callbacks, so it
     * must be attached before any request completes.
     */
    private HomeContract.OnFunctionItemClickListener view;
    /**
     * Used for preference access and for the location helper; it is set by setContext.
     */
    private Context context;


    public HomePresenter(ApiService networkService) {
        this.networkService = networkService;
    }

    /**
     * Fetches the specials section and passes its data list to the view. Errors and completion are
     * ignored, so a failed request leaves that section unchanged.
     */
    private void loadSpecial() {
        networkService.getHomeSpecial()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeSpecialBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HomeSpecialBean bean) {
                        view.showSpecials(bean.getData());
                    }
                });
    }

    /**
     * Fetches the header as raw text, so that the same string can be both cached and parsed.
     */
    private void loadHomeHead() {
        networkService.getHomeHead("android")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure both reports the error and ends any pull-to-refresh
                        // still in progress.
                        view.showLoadError();
                        view.finishRefresh();

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String homeArry = responseBody.string();
                            Log.d("HomePresenterImpl", "homeHeadData--->" + homeArry);
                            // Saving the raw body before parsing makes the next loadHome draw this
                            // response from cache first.
                            PrefsUtils.putString(context, "homeData", homeArry);
                            HomeHeadBean bean = new Gson().fromJson(homeArry, HomeHeadBean.class);
                            List<HomeHeadBean.IndexIconBean> dataList = bean.getIndex_icon();
                            // Banners are shown only when the list is present and non-empty. The
                            // block and icon lists are passed on as they are, including null.
                            if (bean.getBanner() != null && bean.getBanner().size() > 0) {
                                view.showBanners(bean.getBanner());
                            }
                            view.showIndexBlock(bean.getIndex_block());
                            view.showIndexIcon(dataList);
                            // Signals that the header came from live data; the cached path never
                            // sends this.
                            view.onHeadLoaded();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the current user's car. The response is read as a JSON object with a boolean
     * "success". When it is true, data.user_car is passed to the view; otherwise an empty string
     * is passed. Either way the success flag goes with it. Malformed JSON and read errors are
     * printed and network errors are logged, with no view update.
     */
    public void loadCarInfo() {
        String uid = UserData.getUserId();
        networkService.getUserCar(uid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String rspStr = responseBody.string();
                            LogUtil.log("logo", "carlog--->" + rspStr);
                            JSONObject object = new JSONObject(rspStr);
                            boolean isSuccess = object.getBoolean("success");
                            if (isSuccess) {
                                JSONObject object1 = object.getJSONObject("data");
                                String carInfo = object1.getString("user_car");
                                view.showCarInfo(carInfo, object.getBoolean("success"));
                            } else {
                                view.showCarInfo("", object.getBoolean("success"));
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("logo", "e--->" + e);
                    }
                });

    }

    /**
     * Draws the header from the stored JSON using the same steps as the live path, except
     * onHeadLoaded. It relies on loadHome having already found the cache non-empty.
     */
    private void loadCachedHome() {
        String homeArry = PrefsUtils.getString2(context, "homeData");
        HomeHeadBean bean = new Gson().fromJson(homeArry, HomeHeadBean.class);
        List<HomeHeadBean.IndexIconBean> dataList = bean.getIndex_icon();
        if (bean.getBanner() != null && bean.getBanner().size() > 0) {
            view.showBanners(bean.getBanner());
        }
        view.showIndexBlock(bean.getIndex_block());
        view.showIndexIcon(dataList);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void attachView(HomeContract.OnFunctionItemClickListener view) {
        this.view = view;

    }

    /**
     * With an empty cache only the network is used. Otherwise the cached header is drawn at once
     * and then replaced when the live response arrives. Specials are fetched in both cases.
     */
    public void loadHome() {
        if (TextUtils.isEmpty(PrefsUtils.getString2(context, "homeData"))) {
            loadHomeHead();
        } else {
            loadCachedHome();
            loadHomeHead();
        }
        loadSpecial();
    }

    /**
     * Appends the next page of hot goods. A page with fewer than six items means the list is
     * exhausted: for example, 4 items are shown and then showNoMoreData is called, while exactly 6
     * leaves further loading enabled. finishLoadMore runs on success, on read failure and on
     * network error.
     */
    public void loadMore(String currentPage) {
        networkService.getHotGoods(currentPage)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishLoadMore();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String dataStr = responseBody.string();
                            Log.d("HomePresenterImpl", "loadmore--->" + dataStr);
                            HomeHotGoodsBean bean = new Gson().fromJson(dataStr, HomeHotGoodsBean.class);
                            Log.d("HomePresenterImpl", "集合长度--->" + bean.getData().size());
                            view.showHotGoods(bean.getData());
                            if (bean.getData().size() < 6) {
                                view.showNoMoreData();
                            }
                            view.finishLoadMore();
                        } catch (IOException e) {
                            e.printStackTrace();
                            view.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Reloads hot goods for the given page, for pull-to-refresh. Unlike loadMore it does not check
     * the page size. Its onError leaves the view untouched, so finishRefresh runs only after a
     * response body has arrived.
     */
    public void refreshGoods(String currentPage) {
        networkService.getHotGoods(currentPage)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String dataStr = responseBody.string();
                            Log.d("HomePresenterImpl", "refresh--->" + dataStr);
                            HomeHotGoodsBean bean = new Gson().fromJson(dataStr, HomeHotGoodsBean.class);
                            view.showHotGoods(bean.getData());
                            view.finishRefresh();
                        } catch (IOException e) {
                            e.printStackTrace();
                            view.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Requests oil coupons for a city and a new-user flag. The view shows them only when the call
     * succeeds and is_receive equals 1; any other response is dropped silently.
     */
    public void receiveCoupon(String city, String is_newuser) {
        networkService.getOilCoupon(city, is_newuser)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddOilPopuBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("HomePresenterImpl", "e->" + e);
                    }

                    @Override
                    public void onNext(AddOilPopuBean bean) {
                        if (bean.isSuccess() && bean.getData().getIs_receive() == 1) {
                            view.showCoupons(bean.getData().getCoupon_list());
                        }
                    }
                });
    }

    /**
     * Starts a LocationHelper whose results arrive as messages on a Handler bound to the calling
     * thread's Looper. The helper is stopped when either the location result or the failure
     * message is handled, so one call processes a single outcome before updates stop.
     */
    public void locateUser() {
        final LocationHelper locationHelper = new LocationHelper(context);
        locationHelper.start(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 6://定位
                        if (locationHelper.isStarted()) locationHelper.stop();
                        // msg.obj carries the location as a JSON string, which is parsed into a
                        // LocationBean.
                        String location = (String) msg.obj;
                        Log.d("HomePresenterImpl", "location--->" + location);
                        Gson gson = new Gson();
                        LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                        Log.d("HomePresenterImpl", "CityBean.getCity()--->" + CityBean.getCity());
                        Log.d("HomePresenterImpl", "locationBean.getCity()--->" + locationBean.getCity());
                        // A result with no city counts as a failure: an error event is posted, and
                        // neither CityBean nor the view changes.
                        if (TextUtils.isEmpty(locationBean.getCity())) {
                            EventBus.getDefault().post(new LocationEvent("error"));
                            break;
                        }
                        // The located city is compared with its last character dropped, so a
                        // five-character name is matched on its first four. If it equals the
                        // stored city, or no city is stored yet, CityBean takes the new province,
                        // coordinates, trimmed city and address, and the view shows the trimmed
                        // city. A different city is handed to the view to decide.
                        if (TextUtils.equals(CityBean.getCity(), locationBean.getCity().substring(0, locationBean.getCity().length() - 1)) || TextUtils.isEmpty(CityBean.getCity())) {
                            CityBean.setProvince(locationBean.getProvince());
                            CityBean.setLat(locationBean.getLatitude());
                            CityBean.setLng(locationBean.getLongitude());
                            CityBean.setCity(locationBean.getCity().substring(0, locationBean.getCity().length() - 1));
                            CityBean.setAddress(locationBean.getAddress());
                            view.showAddress(locationBean.getCity().substring(0, locationBean.getCity().length() - 1));
                        } else {
                            view.onCityChanged(locationBean);
                        }
                        // Success is posted whether the city matched or changed.
                        EventBus.getDefault().post(new LocationEvent("success"));
                        break;
                    case 7://失败
                        if (locationHelper.isStarted()) locationHelper.stop();
                        Log.d("HomePresenterImpl", "nodata");
                        // Failure asks the user to turn on network and location, and posts an
                        // error event for other listeners.
                        view.showPermissionDialog("无法获取您的位置信息,请打开网络和位置功能!");
                        EventBus.getDefault().post(new LocationEvent("error"));
                        break;
                }
                super.handleMessage(msg);
            }
        });
    }
}
