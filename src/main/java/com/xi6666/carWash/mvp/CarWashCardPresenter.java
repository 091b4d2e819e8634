/*
 * Subscribes to the model's list, registering the subscription with mRxManager. Each emitted bean
 * goes to the view through CarWashListAction, and errors go to handleError through ErrorAction,
 * where they are dropped.
 */
package com.xi6666.carWash.mvp;

import com.xi6666.carWash.mvp.bean.CarWashListBean;

public class CarWashCardPresenter extends CarWashCardContract.Presenter {
    public void loadCarWashList() {
        mRxManager.add(mModel.loadCarWashList().subscribe(CarWashListAction.create(this), ErrorAction.getInstance()));
    }

    final void showCarWashList(CarWashListBean carWashListBean) {
        mView.showCarWashList(carWashListBean);
    }

    // Load errors are ignored
    static void handleError(Throwable throwable) {
    }

    @Override
    protected void onStart() {

    }
}
