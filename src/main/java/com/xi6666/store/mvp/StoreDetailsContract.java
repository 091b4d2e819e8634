/*
 * Declares the roles for the store details screen: loading one store's details, and sending
 * collect or cancel-collect requests. Each request is keyed by store id and user phone.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

import rx.Observable;

public interface StoreDetailsContract {

    interface Model extends BaseModel {
        Observable<StoreDetailsBean> getDetails(String store_id, String user_phone);
        Observable<BaseBean> collect(String store_id, String user_phone);
        Observable<BaseBean> cancelCollect(String store_id, String user_phone);

    }

    interface View extends BaseView {
        void showStoreDetails(StoreDetailsBean bean);
        /**
         * isCollect and position are passed back from the request, so the view knows which action
         * and which list row the returned BaseBean answers.
         */
        void showEvaluateResult(boolean isCollect, int position, BaseBean bean);
        void showErrorMessage();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
