/*
 * Declares the three roles for loading car wash cards: a model returning the package list as an
 * observable, a view that displays it, and an abstract presenter binding both.
 */
package com.xi6666.carWash.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.carWash.mvp.bean.CarWashListBean;

import rx.Observable;

public interface CarWashCardContract {
    interface Model extends BaseModel {
        Observable<CarWashListBean> loadCarWashList();
    }

    interface View extends BaseView {
        void showCarWashList(CarWashListBean carWashListBean);
    }

    abstract class Presenter extends BasePresenter<Model,View>{

    }
}
