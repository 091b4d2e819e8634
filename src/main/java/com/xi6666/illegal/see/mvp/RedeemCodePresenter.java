/*
 * Requests a generated redeem code through the model and adds the subscription to mRxManager. Its
 * callbacks come from RedeemCodeGenerateAction and RedeemCodeErrorAction, both built from this
 * presenter. The private methods pass the generated code, or an error message, on to the view.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.GenerateRedeemCodeBean;

public class RedeemCodePresenter extends RedeemCodeContract.Presenter {
    /**
     * No request is made on start.
     */
    @Override
    protected void onStart() {

    }

    private void showGeneratedCode(GenerateRedeemCodeBean bean) {
        mView.showGeneratedCode(bean);
    }

    private void onRequestFailed(Throwable throwable) {
        mView.showErrorMessage();
        throwable.printStackTrace();
    }

    // Accessors used by the callback classes of this package.
    static void showGeneratedCode(RedeemCodePresenter presenter, GenerateRedeemCodeBean bean) {
        presenter.showGeneratedCode(bean);
    }

    static void onRequestFailed(RedeemCodePresenter presenter, Throwable throwable) {
        presenter.onRequestFailed(throwable);
    }

    public void generateRedeemCode(String id_number) {
        mRxManager.add(
                mModel.generateRedeemCode(id_number).subscribe(
                        RedeemCodeGenerateAction.create(this),
                        RedeemCodeErrorAction.create(this)
                ));
    }
}
