/*
 * Sends requests through a lazily built Retrofit ApiService, running each call on the io scheduler
 * and handling its result on the Android main thread. Each request method rebuilds api first if it
 * is null. The OkHttp client carries a persistent cookie jar, so cookies are shared across every
 * request. On failure loadNewCustom does nothing and payCustom posts an empty
 * PayNewCustomSuccessBean instead. The other three methods show a toast.
 */
package com.xi6666.NewCustome.presenter;

import android.widget.Toast;

import okhttp3.OkHttpClient;

import com.xi6666.NewCustome.bean.NewCustomBean;
import com.xi6666.NewCustome.bean.NewCustomShareBean;
import com.xi6666.NewCustome.bean.PayNewCustomSuccessBean;
import com.xi6666.NewCustome.bean.PayShareSuccessBean;
import com.xi6666.utils.LogUtil;
import com.xi6666.app.BaseApplication;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.network.ApiService;
import com.xi6666.network.cookie.PersistentCookieJar;
import com.xi6666.network.cookie.cache.SetCookieCache;
import com.xi6666.network.cookie.persistence.SharedPrefsCookiePersistor;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

import rx.Subscriber;

/**
 * One shared instance; request results are passed to EventBus.getDefault().post rather than returned to the caller.
 */
public class NewCustomPresenter extends BasePresenter {

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static NewCustomPresenter instance = null;
    private ApiService api;

    /**
     * In a fresh object api is null, so the check always passes and createApi runs once per
     * instance.
     */
    private NewCustomPresenter() {
        if (api == null) {
            api = createApi();
        }
    }

    public static NewCustomPresenter getInstance() {
        if (instance == null)
            instance = new NewCustomPresenter();
        return instance;
    }

    @Override
    protected void onStart() {

    }

    /**
     * Treats a null response as a failure so onNext needs no separate null check; only
     * loadNewCustom uses it.
     */
    private boolean isSuccess(NewCustomBean bean) {
        return bean != null && bean.success;
    }

    /**
     * Retries when a connection fails and gives up connecting after 15 seconds. Cookies go through
     * a PersistentCookieJar built from a SetCookieCache and a SharedPrefsCookiePersistor on the
     * application context.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(
                        new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.getContext()))
                ).build();
    }

    /**
     * Non-null responses are logged and then passed on. On failure a network-error toast is shown.
     */
    public void postShareResult(String userId, String userToken) {
        // Same lazy rebuild as in the constructor, repeated at the top of every request method so
        // the call below never runs on a null api.
        if (api == null) {
            api = createApi();
        }
        // io() keeps the HTTP call off the main thread, and observeOn moves onNext and onError
        // back to it, which the Toast in onError needs.
        api.postShareResult(userId, userToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayShareSuccessBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PayShareSuccessBean bean) {
                        // Any exception from logging or posting is caught and printed, so it never
                        // turns into a call to onError and its toast.
                        try {
                            // Logs before the null check, so a null bean is logged as
                            // --------null.
                            LogUtil.log("NEWCUSTOM", "--------" + bean);
                            if (bean != null) {
                                EventBus.getDefault().post(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the application context because the presenter holds no Activity.
                        Toast.makeText(BaseApplication.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Unlike postShareResult, a null bean is passed on as it is. On failure a network-error toast
     * is shown.
     */
    public void postShareOrder(String userId, String userToken, String deviceType, String orderSn, String shareType) {
        if (api == null) {
            api = createApi();
        }
        api.postShareOrder(userId, userToken, deviceType, orderSn, shareType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayShareSuccessBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PayShareSuccessBean bean) {
                        try {
                            // Subscribers for PayShareSuccessBean also receive the beans from
                            // postShareResult, so they can't tell the two requests apart by type.
                            EventBus.getDefault().post(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(BaseApplication.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the page content. Only a non-null bean whose success flag is true is posted, and an
     * error posts and shows nothing, so subscribers hear nothing about a failed load.
     */
    public void loadNewCustom() {
        if (api == null) {
            api = createApi();
        }
        api.getNewCustom()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewCustomBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(NewCustomBean bean) {
                        try {
                            if (isSuccess(bean)) {
                                EventBus.getDefault().post(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * The bean is passed on with no success or null check. On failure a network-error toast is
     * shown.
     */
    public void loadShareInfo(String userId, String userToken) {
        if (api == null) {
            api = createApi();
        }
        api.getNewCustomShare(userId, userToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewCustomShareBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NewCustomShareBean bean) {
                        try {
                            // Subscribers for NewCustomShareBean also get a bean whose success
                            // flag is false.
                            EventBus.getDefault().post(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(BaseApplication.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取api
     */
    public ApiService createApi() {
        // Each call builds a new Retrofit and a new OkHttpClient. Gson turns response bodies into
        // the bean types, and the RxJava adapter makes the ApiService methods return Observables
        // that the request methods subscribe to.
        return new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createHttpClient())
                .build()
                .create(ApiService.class);
    }

    /**
     * Posts the response on success and an empty PayNewCustomSuccessBean on error. Subscribers
     * therefore get an event on failure too and must check success, which is false in the empty
     * bean.
     */
    public void payCustom(String userId, String userToken) {
        if (api == null) {
            api = createApi();
        }
        api.payNewCustom(userId, userToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayNewCustomSuccessBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PayNewCustomSuccessBean payNewCustomSuccessBean) {
                        try {
                            EventBus.getDefault().post(payNewCustomSuccessBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The empty bean stands for the failure, so subscribers need no separate
                        // error channel.
                        PayNewCustomSuccessBean bean = new PayNewCustomSuccessBean();
                        EventBus.getDefault().post(bean);
                    }
                });
    }

}
