package com.xi6666.NewCustome.presenter;

import a.w;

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

import org.greenrobot.eventbus.c;

import retrofit2.a.a.e;
import retrofit2.m;

import rx.i_2;

/**
 * One shared instance; request results are passed to c.a().c rather than returned to the caller.
 */
public class NewCustomPresenter extends BasePresenter {

    private static NewCustomPresenter instance = null;
    private ApiService api;

    /**
     * api is always null at this point, so a new instance builds its service at once.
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
     * A null response counts the same as one with success false.
     */
    private boolean isSuccess(NewCustomBean bean) {
        return bean != null && bean.success;
    }

    /**
     * Each call builds a fresh client with a new SetCookieCache, while stored cookies go through
     * SharedPrefsCookiePersistor on BaseApplication.getContext().
     */
    private w createHttpClient() {
        return new w.a_2()
                .a(true)
                .a(15L, TimeUnit.SECONDS)
                .a(new PersistentCookieJar(
                        new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.getContext()))
                ).a();
    }

    /**
     * Non-null responses are logged and then passed on. The error callback is empty, so a failed
     * request produces nothing.
     */
    public void postShareResult(String userId, String userToken) {
        if (api == null) {
            api = createApi();
        }
        api.postShareResult(userId, userToken)
                .b(rx.g.a_2.b())
                .a(rx.a.b.a_2.a())
                .b(new i_2<PayShareSuccessBean>() {
                    @Override
                    public void m_() {

                    }

                    @Override
                    public void a(PayShareSuccessBean bean) {
                        // Exceptions thrown while passing the bean on are caught and printed here,
                        // so they do not propagate out of this callback.
                        try {
                            // The bean's toString goes through DataBean.toString, which masks
                            // user_token.
                            LogUtil.log("NEWCUSTOM", "--------" + bean);
                            if (bean != null) {
                                c.a().c(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {

                    }
                });

    }

    /**
     * Unlike postShareResult, a null bean is passed on as it is. Failures produce nothing.
     */
    public void postShareOrder(String userId, String userToken, String deviceType, String orderSn, String shareType) {
        if (api == null) {
            api = createApi();
        }
        api.postShareOrder(userId, userToken, deviceType, orderSn, shareType)
                .b(rx.g.a_2.b())
                .a(rx.a.b.a_2.a())
                .b(new i_2<PayShareSuccessBean>() {
                    @Override
                    public void m_() {

                    }

                    @Override
                    public void a(PayShareSuccessBean bean) {
                        try {
                            c.a().c(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {

                    }
                });
    }

    /**
     * Only responses with success true are passed on. A failed response, a null one and a network
     * error all produce nothing, so nothing downstream can tell them apart from a request still in
     * flight.
     */
    public void loadNewCustom() {
        if (api == null) {
            api = createApi();
        }
        api.getNewCustom()
                .b(rx.g.a_2.b())
                .a(rx.a.b.a_2.a())
                .b(new i_2<NewCustomBean>() {
                    @Override
                    public void m_() {
                    }

                    @Override
                    public void a(NewCustomBean bean) {
                        try {
                            if (isSuccess(bean)) {
                                c.a().c(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {
                    }
                });
    }

    /**
     * The bean is passed on with no success or null check.
     */
    public void loadShareInfo(String userId, String userToken) {
        if (api == null) {
            api = createApi();
        }
        api.getNewCustomShare(userId, userToken)
                .b(rx.g.a_2.b())
                .a(rx.a.b.a_2.a())
                .b(new i_2<NewCustomShareBean>() {
                    @Override
                    public void m_() {

                    }

                    @Override
                    public void a(NewCustomShareBean bean) {
                        try {
                            c.a().c(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {

                    }
                });
    }

    /**
     * 获取api
     */
    public ApiService createApi() {
        // Builds a new service and HTTP client on every call. The presenter keeps the result in
        // api and calls this again only while api is null.
        return new m.a_2()
                .a(ApiService.BASE_URL)
                .a(retrofit2.b.a.a_2.a())
                .a(e.a())
                .a(createHttpClient())
                .a()
                .a(ApiService.class);
    }

    /**
     * The only request that answers on error: on failure a blank PayNewCustomSuccessBean is passed
     * on, so the waiting side still gets a result.
     */
    public void payCustom(String userId, String userToken) {
        if (api == null) {
            api = createApi();
        }
        api.payNewCustom(userId, userToken)
                .b(rx.g.a_2.b())
                .a(rx.a.b.a_2.a())
                .b(new i_2<PayNewCustomSuccessBean>() {
                    @Override
                    public void m_() {

                    }

                    @Override
                    public void a(PayNewCustomSuccessBean payNewCustomSuccessBean) {
                        try {
                            c.a().c(payNewCustomSuccessBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {
                        // success is false and the other fields are null, which marks a failed
                        // payment rather than no answer.
                        PayNewCustomSuccessBean bean = new PayNewCustomSuccessBean();
                        c.a().c(bean);
                    }
                });
    }

}
