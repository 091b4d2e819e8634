/*
 * Declares the roles for a paged list of one store's services. The model takes the store id,
 * coordinates, category, start, page size and car size, and the view gets the StoreServiceBean or
 * a failure callback.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.Observable;

public interface StoreServiceContract {

    interface Model extends BaseModel {
        Observable<StoreServiceBean> getServices(String storeId, String lat, String lng, String cateId, int start, int pageSize, String carSize);
    }

    interface View extends BaseView {
        void showStoreServices(StoreServiceBean bean);
        void showServicesError();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
