/*
 * Presenter for card status and redemption. Each public method asks the model for an Observable,
 * subscribes with a success callback and an error callback, and hands the subscription to
 * mRxManager. Results reach the view through the private show methods. Card-status errors call
 * showErrorMessage, and redeem errors go to IllegalRedeemCodeErrorAction. onRequestFailed, which
 * calls showNetworkError, is reachable from other classes only through its static accessor.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.IllegalCardStatusBean;
import com.xi6666.illegal.see.bean.RedeemCodeBean;

import rx.functions.Action1;

public class IllegalRedeemCodePresenter extends IllegalRedeemCodeContract.Presenter {
    /**
     * Nothing is requested on start; requests begin only when a caller runs fetchCardStatus or
     * redeemCode.
     */
    @Override
    protected void onStart() {

    }

    private void showCardStatus(IllegalCardStatusBean bean) {
        mView.showCardStatus(bean);
    }

    private void showRedeemResult(RedeemCodeBean bean) {
        mView.showRedeemResult(bean);
    }

    private void onRequestFailed(Throwable throwable) {
        throwable.printStackTrace();
        mView.showNetworkError();
    }

    /**
     * Differs from onRequestFailed only in the view method it calls: showErrorMessage instead of
     * showNetworkError.
     */
    private void onRequestError(Throwable throwable) {
        throwable.printStackTrace();
        mView.showErrorMessage();
    }

    // Accessors used by the callback classes of this package.
    static void showCardStatus(IllegalRedeemCodePresenter presenter, IllegalCardStatusBean bean) {
        presenter.showCardStatus(bean);
    }

    static void showRedeemResult(IllegalRedeemCodePresenter presenter, RedeemCodeBean bean) {
        presenter.showRedeemResult(bean);
    }

    static void onRequestError(IllegalRedeemCodePresenter presenter, Throwable throwable) {
        presenter.onRequestError(throwable);
    }

    static void onRequestFailed(IllegalRedeemCodePresenter presenter, Throwable throwable) {
        presenter.onRequestFailed(throwable);
    }

    public void fetchCardStatus(String id_number) {
        mRxManager.add(
                mModel.fetchCardStatus(id_number).subscribe(
                        new Action1<IllegalCardStatusBean>() {
                            @Override
                            public void call(IllegalCardStatusBean object) {
                                // Resolves to the one-argument private method of the enclosing
                                // presenter, not to the two-argument static accessor.
                                showCardStatus(object);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onRequestError(throwable);
                            }
                        }));
    }

    public void redeemCode(String id_number) {
        mRxManager.add(
                mModel.redeemCode(id_number).subscribe(
                        new Action1<RedeemCodeBean>() {
                            @Override
                            public void call(RedeemCodeBean object) {
                                showRedeemResult(object);
                            }
                        },
                        IllegalRedeemCodeErrorAction.create(this)));
    }
}
