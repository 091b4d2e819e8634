/*
 * Defines the home page contract: the view callbacks the presenter drives, the two network fetches
 * the model provides, and the abstract presenter base that ties the model and view types together.
 */
package com.xi6666.ui.homepage.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.common.LocationBean;
import com.xi6666.ui.homepage.bean.HomePageBean;
import com.xi6666.ui.homepage.bean.OilPriceBean;

import rx.Observable;

/**
 * description:首页contract
 */

public interface HomePageContract {

    interface View2 extends ToastView {
        void showHomePage(HomePageBean homePageBean);

        void showLocation(LocationBean location);

        void showOilPrice(OilPriceBean oilPriceBean);

        void showCity(String city);

        void hideLoading();
    }

    interface Model extends BaseModel2 {
        /**
         * Returns the raw body rather than a bean so that the presenter can cache the exact text
         * before parsing it.
         */
        Observable<ResponseBody> fetchHomePage();
        Observable<OilPriceBean> fetchOilPrice(String city);
    }

    /**
     * Fixes BasePresenter2's type parameters so that subclasses see a typed model and view.
     */
    abstract class BaseHomePagePresenter extends BasePresenter2<Model, View2>{

    }
}
