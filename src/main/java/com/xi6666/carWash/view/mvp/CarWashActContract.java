package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.store.bean.StoreBannerBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.Observable;

/**
 * Contract for the car wash screen. BasePresenter binds the presenter to this Model and View.
 */
public interface CarWashActContract {

    interface Model extends BaseModel {

        Observable<StoreBannerBean> fetchBanners();

        Observable<StoreServiceBean> fetchServices(int categoryId, int type, int page);
    }


    interface View extends BaseView {

        void showBanners(StoreBannerBean bannerBean);

        /**
         * type and page are the sort and the page number that were requested, so the view knows
         * which list and page this data belongs to.
         */
        void showServices(StoreServiceBean serviceBean, int type, int page);

        void showError();

    }


    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
