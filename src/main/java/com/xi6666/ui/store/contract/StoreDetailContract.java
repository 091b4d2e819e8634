/*
 * Ties the store-detail screen's model, presenter and view together. The Model exposes two RxJava
 * Observables, one for the store record and one for a page of reviews, and the abstract Presenter
 * is a BasePresenter2 typed on this Model and View2, so a concrete presenter reads from the model
 * and pushes results into View2's display and state methods.
 */
package com.xi6666.ui.store.contract;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.ui.store.bean.StoreDetialBean;

import java.util.List;

public interface StoreDetailContract {
    interface Model extends BaseModel2 {
        /**
         * Every argument is a String, including the paging values limit and page.
         */
        rx.Observable<StoreDetialBean> loadStoreDetail(String shopId,String limit,String page,String city,String regin);

        /**
         * index and rows select one page of reviews, also passed as Strings.
         */
        rx.Observable<EvaluateBean> loadEvaluate(String shopId,String index,String rows);
    }

    abstract class Presenter extends BasePresenter2<Model, View2>{}

    interface View2 extends ToastView{
        /**
         * Receives the high, middle and low rating summaries as three Strings.
         */
        void showEvaluateSummary(String high,String middle,String low);

        void showEvaluates(List<EvaluateBean.DataBean.DiscussBean> discuss);

        void showBanners(List<String> banners);

        void showShopName(String shopName);

        void showTabIndex(int index);

        void showServiceItems(List<StoreDetialBean.DataBean.ServicelistBeanX> services);

        void showServiceTypes(List<String> names);

        void showStoreDetail(String name,String address,String phone,String builtTime,String workTime,String desc);

        void showStoreAddress(String name,String distance,String locationX,String locationY);

        void showPhone(String phone);

        void showError();

        void setEmptyState(boolean isEmpty);

        void setRefreshing(boolean isRefreshing);

        void hideRefresh();

        void hideLoading();

        void onLoginSuccess();

    }
}
