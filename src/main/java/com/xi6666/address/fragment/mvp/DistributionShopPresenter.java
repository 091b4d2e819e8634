/*
 * Loads a page of shops through the model and sends the outcome to the view. Success passes the
 * bean on unchanged. Failure prints the stack trace and shows a fixed message.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;

public class DistributionShopPresenter extends DistributionShopContract.Presenter{
    public void loadShops(int page){
        // Subscribing starts the request, and the subscription is handed to mRxManager.
        mRxManager.add(mModel.loadShops(page).subscribe(
                DistributionShopSuccessAction.create(this),
                DistributionShopErrorAction.create(this)
        ));
    }

    @Override
    protected void onStart() {

    }

    void showShops(DistributionShopBean bean){
        mView.showShops(bean);
    }
    void showError(Throwable throwable){
        throwable.printStackTrace();
        mView.showError("网络异常");
    }
}
