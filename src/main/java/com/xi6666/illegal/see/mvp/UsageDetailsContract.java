/*
 * Declares the usage-details MVP roles. The Model fetches details, or cancels an order, for an id,
 * each as an Observable. The View shows either result, a generic error message or a network error.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.illegal.see.bean.CancelOrderBean;
import com.xi6666.illegal.see.bean.UsageDetailsBean;

import rx.Observable;

public interface UsageDetailsContract {
    interface Model extends BaseModel {
        Observable<UsageDetailsBean> fetchUsageDetails(String id_number);
        Observable<CancelOrderBean> cancelOrder(String id_number);
    }

    interface View extends BaseView {
        void showUsageDetails(UsageDetailsBean bean);
        void showCancelResult(CancelOrderBean bean);
        void showErrorMessage();
        void showNetworkError();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
