/*
 * Types for the violation-card list: a model that returns pages of cards and deletion results as
 * rx Observables, a view with loading, content, empty and error states plus refresh and load-more
 * endings, and a presenter base that BasePresenter2 types by both.
 */
package com.xi6666.cardbag.contract;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.IllegaBagListBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * The violation-cards tab of the card bag, 15 cards a page.
 */
public interface IllegalBagContract {

    interface IllegalBagContractModel extends BaseModel2 {
        Observable<IllegaBagListBean> loadIllegalBags(String access_token, String page_size, String page);

        /**
         * Deletion yields a raw ResponseBody, so whoever subscribes has to read the result from
         * it.
         */
        Observable<ResponseBody> deleteIllegalBag(String cardId, String userId, String token);
    }

    interface IllageBagView extends ToastView {
        void showIllegalBags(List<IllegaBagListBean.DataBean> datas);

        void showLoadingView();

        void showContentView();

        void showEmptyView();

        void showErrorView();

        /**
         * true when the last page has been shown.
         */
        void showNoMore(boolean noMore);

        void finishRefresh();

        void finishLoadMore();
    }

    abstract class IllegalBagBasePresenter extends BasePresenter2<IllegalBagContractModel, IllageBagView> {
    }
}
