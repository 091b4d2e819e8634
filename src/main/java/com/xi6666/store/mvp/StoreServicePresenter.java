/*
 * Loads one page of a store's services. loadStoreServices adds the current CityBean coordinates
 * and a fixed page size, subscribes, and forwards the bean or a failure to the view.
 */
package com.xi6666.store.mvp;

import com.xi6666.common.CityBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.functions.Action1;

public class StoreServicePresenter extends StoreServiceContract.Presenter {
    @Override
    protected void onStart() {

    }

    private void onServicesLoaded(StoreServiceBean bean) {
        mView.showStoreServices(bean);
    }

    private void onServicesError(Throwable t) {
        mView.showServicesError();
    }

    public void loadStoreServices(String id, String cateId, int page, String carSize) {
        // page goes into the start parameter unchanged and the page size is always 15. Latitude
        // comes before longitude to match the parameter order of getServices.
        mRxManager.add(mModel
                .getServices(id, CityBean.getLat(), CityBean.getLng(), cateId, page, 15, carSize)
                .subscribe(new Action1<StoreServiceBean>() {
                    @Override
                    public void call(StoreServiceBean ssb) {
                        onServicesLoaded(ssb);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onServicesError(throwable);
                    }
                }));
    }
}
