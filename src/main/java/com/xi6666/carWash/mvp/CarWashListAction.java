/*
 * Raw Action1 callback holding one presenter. It casts each emitted value to CarWashListBean and
 * passes it to showCarWashList. A value of any other type throws ClassCastException inside call.
 */
package com.xi6666.carWash.mvp;

import com.xi6666.carWash.mvp.bean.CarWashListBean;

import rx.functions.Action1;

final class CarWashListAction implements Action1 {
    private final CarWashCardPresenter presenter;

    private CarWashListAction(CarWashCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CarWashCardPresenter presenter) {
        return new CarWashListAction(presenter);
    }

    @Override
    public void call(Object carWashListBean) {
        presenter.showCarWashList((CarWashListBean) carWashListBean);
    }
}
