/*
 * Ties the all-brand screen together: the model returns an observable of AllBrandBean, and the
 * presenter, typed on this Model and View, passes the result to showBrands.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.classification.view.mvp.bean.AllBrandBean;

import rx.Observable;

public interface AllBrandContract {

    interface Model extends BaseModel {
        Observable<AllBrandBean> fetchAllBrands();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

    interface View extends BaseView {
        void showBrands(AllBrandBean bean);
    }
}
