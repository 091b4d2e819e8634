/*
 * Loads cashier, discount and BaseBean data through the model and hands each result to the view,
 * registering every subscription with mRxManager. One fetchCashier call serves two loads, which
 * differ only in store id and in which view callbacks get the result and the error.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.view.mvp.bean.CashierBean;
import com.xi6666.carWash.view.mvp.bean.CashierDiscountBean;

public class CashierPresenter extends CashierContract.Presenter{

    @Override
    protected void onStart() {

    }


    /**
     * An empty store id selects the summary load. Its failure goes to showCashierError, while the
     * detail load reports through showError.
     */
    public void loadCashier(String token){
        mRxManager.add(
                mModel.fetchCashier(token, "").subscribe(this::showCashierSummary, this::handleCashierError)
        );
    }


    public void loadCashierDetail(String token, String storeId){
        mRxManager.add(
                mModel.fetchCashier(token, storeId).subscribe(this::showCashierDetail, this::handleCashierDetailError)
        );
    }

    private void showCashierSummary(CashierBean cashierBean) {
        mView.showCashierSummary(cashierBean);
    }

    private void showCashierDetail(CashierBean cashierBean) {
        mView.showCashierDetail(cashierBean);
    }

    private void handleCashierError(Throwable throwable) {
        mView.showCashierError();
    }

    /**
     * Static so that loadDiscount can call it from its error handler. It only prints the stack
     * trace.
     */
    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }


    /**
     * discountType is never sent; the lambda carries it to showDiscount so the view can tell which
     * request a reply answers.
     */
    public void loadDiscount(String token, String type, int discountType){
        mRxManager.add(
                mModel.fetchDiscount(token, type).subscribe(data -> this.showDiscount(discountType, data), throwable -> {
                    logError(throwable);
                    mView.showError();
                })
        );
    }

    private void showDiscount(int type, CashierDiscountBean discountBean) {
        mView.showDiscount(discountBean, type);
    }

    final void handleCashierDetailError(Throwable throwable) {
        mView.showError();
    }




    /**
     * The token is passed as fetchBase's id; a failure calls showError without printing the trace.
     */
    public void loadBase(String token){
        mRxManager.add(
                mModel.fetchBase(token).subscribe(this::showBase, this::handlePayError)
        );
    }

    final void handlePayError(Throwable e) {
        mView.showError();
    }

    private void showBase(BaseBean b) {
        mView.showBase(b);
    }


}
