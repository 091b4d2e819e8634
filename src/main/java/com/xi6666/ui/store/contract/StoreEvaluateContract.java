package com.xi6666.ui.store.contract;

import a.ac;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.ui.store.bean.StoreEvaluateBean;

import java.util.List;

import rx.c_2;

/**
 * Store evaluation screen roles. It covers listing, submitting, sharing, replies and likes.
 */
public interface StoreEvaluateContract {
    interface Model extends BaseModel2 {
        rx.c_2<StoreEvaluateBean> loadStoreEvaluate(String shopId, String pageSize);

        /**
         * Like loadReplies and loadLikes, this returns ac rather than a bean, so the caller reads
         * the result.
         */
        c_2<ac> loadShopInfo(String position, String latitude, String longitude);

        /**
         * image0 to image2 allow at most three images per evaluation. All values, scores included,
         * are strings.
         */
        c_2<BaseBean> submitEvaluate(String id, String order, String score, String content, String scoreBoforeTen, String image0, String image1, String image2, String username);

        c_2<PayResultShareBean> loadShareResult(String order_id,String shop_id,String user_id,String platform);

        c_2<ac> loadReplies(String user_id,String dis_id);

        c_2<ac> loadLikes(String dis_id, String user_id);
    }

    abstract class Presenter extends BasePresenter2<Model, View2>{}

    interface View2 extends ToastView{
        public void showShopInfo(String shop_name, String shop_address, String phone, String distance);

        void setRefreshing(boolean isRefreshing);

        void showEvaluates(List<StoreEvaluateBean.DataBean> evaluateBeen);

        void hideLoading();

        void showReplyResult(String msg);

        void showLikeResult(String res);
    }
}
