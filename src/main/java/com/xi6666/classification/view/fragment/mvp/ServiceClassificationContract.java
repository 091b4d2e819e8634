/*
 * MVP contract for the category screen. The model returns one observable for the categories and
 * one for the brand groups. The presenter joins model and view through BasePresenter. The view
 * receives each bean, or a signal that loading failed.
 */
package com.xi6666.classification.view.fragment.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;

import rx.Observable;

/**
 * 商品分类页：全部商品分类和品牌图片
 */
public interface ServiceClassificationContract {

    interface Model extends BaseModel {
        Observable<ServiceClassificationBean> fetchClassifications();

        Observable<ServiceClassificationBrandBean> fetchBrands();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

    interface View extends BaseView {
        void showClassifications(ServiceClassificationBean bean);

        void showBrands(ServiceClassificationBrandBean bean);

        /**
         * In the shown presenter, only a thrown error from the category load calls this.
         */
        void showLoadError();
    }
}
