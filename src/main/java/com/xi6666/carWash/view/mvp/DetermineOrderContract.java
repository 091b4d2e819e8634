/*
 * Contract for loading one DetermineOrderBean by order id; the view receives either that bean or
 * an error signal without details.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.carWash.mvp.bean.DetermineOrderBean;

import rx.Observable;

public interface DetermineOrderContract {

    interface Model extends BaseModel {

        Observable<DetermineOrderBean> fetchOrder(String orderId);
    }


    interface View extends BaseView {

        void showOrder(DetermineOrderBean orderBean);

        void showError();
    }


    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
