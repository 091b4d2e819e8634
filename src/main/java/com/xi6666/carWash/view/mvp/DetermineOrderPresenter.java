/*
 * Loads an order by id through the model and hands it to the view; a failure only calls showError
 * and the throwable is dropped.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.mvp.bean.DetermineOrderBean;

public class DetermineOrderPresenter extends DetermineOrderContract.Presenter {

    @Override
    protected void onStart() {

    }


    public void loadOrder(String orderId){
        mRxManager.add(
                mModel.fetchOrder(orderId).subscribe(this::showOrder, this::handleError)
        );
    }

    private void showOrder(DetermineOrderBean orderBean) {
        mView.showOrder(orderBean);
    }

    private void handleError(Throwable throwable) {
        mView.showError();
    }
}
