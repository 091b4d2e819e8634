/*
 * Loads store service types for StoreContract.View. loadStoreTypes subscribes to the model's
 * Observable and registers the subscription with mRxManager. A result goes to showStoreTypes and
 * any error goes to showStoreTypesError.
 */
package com.xi6666.store.mvp;

import com.xi6666.store.mvp.bean.StoreServiceTypeBean;

import rx.functions.Action1;

public class StorePresenter extends StoreContract.Presenter {
    @Override
    protected void onStart() {

    }

    private void onStoreTypesLoaded(StoreServiceTypeBean bean) {
        mView.showStoreTypes(bean);
    }

    /**
     * The Throwable is dropped; the view only learns that loading failed.
     */
    private void onStoreTypesError(Throwable t) {
        mView.showStoreTypesError();
    }

    public void loadStoreTypes() {
        mRxManager.add(mModel.getStoreTypes()
                .subscribe(new Action1<StoreServiceTypeBean>() {
                    @Override
                    public void call(StoreServiceTypeBean storeServiceBean) {
                        onStoreTypesLoaded(storeServiceBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onStoreTypesError(throwable);
                    }
                }));
    }

}
