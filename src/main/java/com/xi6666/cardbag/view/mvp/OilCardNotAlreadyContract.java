/*
 * Declares the roles for a query keyed by card id. The model fetches an OilCardNotAlreadyBean and
 * the presenter hands it to the view.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;

import rx.Observable;

public interface OilCardNotAlreadyContract {
    interface View extends BaseView {
        void showNotAlready(OilCardNotAlreadyBean bean);
    }

    interface Model extends BaseModel {
        /**
         * cardId is sent as is, and the Observable emits the reply bean.
         */
        Observable<OilCardNotAlreadyBean> queryNotAlready(String cardId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
