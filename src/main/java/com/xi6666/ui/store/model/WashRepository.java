/*
 * Backs the store evaluation flow: it loads a store's evaluations, shop info, a share result for
 * an order, and the replies and likes for a comment, and it submits a new evaluation. Each method
 * forwards its arguments unchanged to the injected ApiService and passes the Observable through
 * RxSchedulers.io_main(), with an explicit type argument matching the response type. Three calls
 * return a raw ResponseBody and leave parsing to the subscriber, while the others return typed
 * beans.
 */
package com.xi6666.ui.store.model;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.network.ApiService;
import com.xi6666.ui.store.bean.StoreEvaluateBean;
import com.xi6666.ui.store.contract.StoreEvaluateContract;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import rx.Observable;

public class WashRepository implements StoreEvaluateContract.Model {

    @Inject ApiService apiService;

    public WashRepository() {
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();

        // Injecting here sets apiService; every method below dereferences it, so it must run
        // before any of them is called.
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public Observable<StoreEvaluateBean> loadStoreEvaluate(String storeId, String serviceItem) {
        return apiService.getStoreEvaluate(storeId, serviceItem).compose(RxSchedulers.<StoreEvaluateBean>io_main());
    }

    @Override
    public Observable<ResponseBody> loadShopInfo(String uid, String sid, String store_id) {
        return apiService.getShopInfo(uid, sid, store_id).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<PayResultShareBean> loadShareResult(String uid, String sid, String order_sn, String store_name) {
        return apiService.getShareResult(uid,sid,order_sn,store_name).compose(RxSchedulers.<PayResultShareBean>io_main());
    }

    /**
     * Nine String parameters are forwarded in the same order, so a swapped rating and message
     * compiles but sends the wrong fields; the star and grade values go out as whatever text the
     * caller passes.
     */
    @Override
    public Observable<BaseBean> submitEvaluate(String uid, String sid, String order_sn, String store_id, String commit_msg, String commit_grade, String service_star, String environment_star, String part) {
        return apiService.submitEvaluate(uid,sid,order_sn,store_id,commit_msg,commit_grade,service_star,environment_star,part).compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<ResponseBody> loadReplies(String commit_id, String district) {
        return apiService.getReplies(commit_id,district).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> loadLikes(String commit_id, String service_type) {
        return apiService.getLikes(commit_id,service_type).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
