/*
 * Ties together the card-status and redeem MVP roles. The Model returns Observables for card
 * status and for redemption. The View receives each result or one of two error callbacks. The
 * Presenter base binds the Model and View types together.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.illegal.see.bean.IllegalCardStatusBean;
import com.xi6666.illegal.see.bean.RedeemCodeBean;

import rx.Observable;

public interface IllegalRedeemCodeContract {
    interface Model extends BaseModel {
        Observable<IllegalCardStatusBean> fetchCardStatus(String id_number);
        Observable<RedeemCodeBean> redeemCode(String id_number);
    }

    interface View extends BaseView {
        void showCardStatus(IllegalCardStatusBean bean);
        void showRedeemResult(RedeemCodeBean bean);
        void showErrorMessage();
        void showNetworkError();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
