/*
 * Contract for the store review screen: the Model loads review pages, shop info, share results,
 * replies and likes as RxJava Observables and submits a new review, while View2 receives shop
 * info, review lists, refresh and loading state, and reply and like results. The abstract
 * Presenter binds this Model and View2 through BasePresenter2.
 */
package com.xi6666.ui.store.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.ui.store.bean.StoreEvaluateBean;

import java.util.List;

import rx.Observable;

public interface StoreEvaluateContract {
    interface Model extends BaseModel2 {
        /**
         * Paging here takes only a page size; no start index is passed.
         */
        rx.Observable<StoreEvaluateBean> loadStoreEvaluate(String shopId, String pageSize);

        /**
         * Like loadReplies and loadLikes, this returns ResponseBody rather than a bean, so the caller reads
         * the result.
         */
        Observable<ResponseBody> loadShopInfo(String position, String latitude, String longitude);

        /**
         * Images travel as three separate String arguments, image0 to image2, so one submission
         * carries exactly three image slots.
         */
        Observable<BaseBean> submitEvaluate(String id, String order, String score, String content, String scoreBoforeTen, String image0, String image1, String image2, String username);

        Observable<PayResultShareBean> loadShareResult(String order_id,String shop_id,String user_id,String platform);

        Observable<ResponseBody> loadReplies(String user_id,String dis_id);

        Observable<ResponseBody> loadLikes(String dis_id, String user_id);
    }

    abstract class Presenter extends BasePresenter2<Model, View2>{}

    interface View2 extends ToastView{
        public void showShopInfo(String shop_name, String shop_address, String phone, String distance);

        void setRefreshing(boolean isRefreshing);

        void showEvaluates(List<StoreEvaluateBean.DataBean> evaluateBeen);

        void hideLoading();

        /**
         * The reply and like results both reach the view as plain Strings rather than beans.
         */
        void showReplyResult(String msg);

        void showLikeResult(String res);
    }
}
