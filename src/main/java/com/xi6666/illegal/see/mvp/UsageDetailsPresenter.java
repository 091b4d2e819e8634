/*
 * Presenter for usage details and order cancellation. fetchUsageDetails and cancelOrder each
 * subscribe to the model's Observable with callbacks built by a matching success action class and
 * error action class, and hand the subscription to mRxManager. The private methods forward results
 * and errors to the view, and the static accessors call them from outside the instance.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.CancelOrderBean;
import com.xi6666.illegal.see.bean.UsageDetailsBean;

public class UsageDetailsPresenter extends UsageDetailsContract.Presenter {
    @Override
    protected void onStart() {

    }

    private void showCancelResult(CancelOrderBean bean) {
        mView.showCancelResult(bean);
    }

    private void showUsageDetails(UsageDetailsBean bean) {
        mView.showUsageDetails(bean);
    }

    /**
     * Network failures call showNetworkError before printing the trace, whereas onRequestError
     * prints first and then calls showErrorMessage.
     */
    private void onRequestFailed(Throwable throwable) {
        mView.showNetworkError();
        throwable.printStackTrace();
    }

    private void onRequestError(Throwable throwable) {
        throwable.printStackTrace();
        mView.showErrorMessage();
    }

    // Accessors used by the callback classes of this package.
    static void showCancelResult(UsageDetailsPresenter presenter, CancelOrderBean bean) {
        presenter.showCancelResult(bean);
    }

    static void showUsageDetails(UsageDetailsPresenter presenter, UsageDetailsBean bean) {
        presenter.showUsageDetails(bean);
    }

    static void onRequestError(UsageDetailsPresenter presenter, Throwable throwable) {
        presenter.onRequestError(throwable);
    }

    static void onRequestFailed(UsageDetailsPresenter presenter, Throwable throwable) {
        presenter.onRequestFailed(throwable);
    }

    public void fetchUsageDetails(String id_number) {
        mRxManager.add(
                mModel.fetchUsageDetails(id_number).subscribe(
                        UsageDetailsSuccessAction.create(this),
                        UsageDetailsErrorAction.create(this)
                ));
    }

    /**
     * Runs independently of fetchUsageDetails; each call adds its own subscription to mRxManager.
     */
    public void cancelOrder(String id_number) {
        mRxManager.add(
                mModel.cancelOrder(id_number).subscribe(
                        CancelOrderSuccessAction.create(this),
                        CancelOrderErrorAction.create(this)
                ));
    }
}
