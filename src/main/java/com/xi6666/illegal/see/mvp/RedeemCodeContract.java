/*
 * Declares the redeem-code generation MVP roles. The Model produces a GenerateRedeemCodeBean
 * Observable for an id, and the View shows that result or a single error message.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.illegal.see.bean.GenerateRedeemCodeBean;

import rx.Observable;

public interface RedeemCodeContract {
    interface Model extends BaseModel {
        Observable<GenerateRedeemCodeBean> generateRedeemCode(String id_number);
    }

    interface View extends BaseView {
        void showGeneratedCode(GenerateRedeemCodeBean bean);
        void showErrorMessage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
