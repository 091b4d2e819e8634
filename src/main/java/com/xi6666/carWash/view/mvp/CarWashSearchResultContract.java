/*
 * Search results contract: the model returns one page of services for a key, sort type and page,
 * and the view gets either that page or an error signal without details.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.Observable;

public interface CarWashSearchResultContract {

    interface Model extends BaseModel {

        Observable<StoreServiceBean> fetchSearchResults(String key, int type, int page);
    }


    interface View extends BaseView {

        void showSearchResults(StoreServiceBean serviceBean);

        void showError();
    }


    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
