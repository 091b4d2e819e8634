/*
 * Fetches the child regions of a parent id through ApiService and reports the outcome to one
 * listener. setApi and setListener must be called before loadRegions, since the request and both
 * callbacks use those fields directly.
 */
package com.xi6666.cityaddress.mvp;

import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.cityaddress.contract.AddressContract;
import com.xi6666.network.ApiService;
import com.xi6666.ui.store.bean.CityReginBean;

import rx.Subscriber;

public class AddressModel {

    private AddressContract.Listener listener;

    private ApiService      api;

    public void setListener(AddressContract.Listener listener) {
        this.listener = listener;
    }

    public void setApi(ApiService api) {
        this.api = api;
    }

    /**
     * Loads the regions below parentId and hands them, or the failure, to the listener.
     */
    public void loadRegions(String parentId) {
        api.getRegions(parentId)
                .compose(RxSchedulers.<CityReginBean>io_main())
                .subscribe(new Subscriber<CityReginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures raised in the stream are reported the same way as a body that
                        // reports failure, so the listener cannot tell the two apart.
                        listener.onRegionsFailed();
                    }

                    @Override
                    public void onNext(CityReginBean bean) {
                        // Only a body whose isSuccess is true passes its data on; any other body
                        // also ends in onRegionsFailed.
                        if (bean.isSuccess()) {
                            listener.onRegionsLoaded(bean.getData());
                        } else {
                            listener.onRegionsFailed();
                        }
                    }
                });
    }

}
