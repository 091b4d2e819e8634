/*
 * Loads all brands by subscribing to the model's observable. Success goes to the view's showBrands
 * and errors only print a stack trace. Each subscription is registered with mRxManager.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.mvp.bean.AllBrandBean;

public class AllBrandPresenter extends AllBrandContract.Presenter {

    final void onBrandsLoaded(final AllBrandBean bean) {
        mView.showBrands(bean);
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void onStart() {

    }

    public void loadAllBrands() {
        mRxManager.add(mModel.fetchAllBrands().subscribe(AllBrandSuccessCallback.create(this), AllBrandErrorCallback.getInstance()));
    }
}
