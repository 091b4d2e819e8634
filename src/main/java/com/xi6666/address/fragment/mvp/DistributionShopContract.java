/*
 * Contracts for loading distribution shops one page at a time: the presenter gets an observable
 * page from the model and hands the view either the result bean or an error text.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;

import rx.Observable;

public interface DistributionShopContract {
    interface View extends BaseView{
        void showShops(DistributionShopBean bean);
        void showError(String error);
    }

    interface Model extends BaseModel{
        /**
         * Each call asks for a single page, chosen by page.
         */
        Observable<DistributionShopBean> loadShops(int page);
    }

    public static abstract class Presenter extends BasePresenter<Model,View>{

    }
}
