/*
 * Declares the model, view and presenter roles for loading the list of store service types. The
 * model returns an Observable of StoreServiceTypeBean, and the view receives either the bean or an
 * error callback.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.store.mvp.bean.StoreServiceTypeBean;

import rx.Observable;

public interface StoreContract {

    interface Model extends BaseModel {
        Observable<StoreServiceTypeBean> getStoreTypes();
    }

    interface View extends BaseView {
        void showStoreTypes(StoreServiceTypeBean bean);
        void showStoreTypesError();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
