/*
 * Declares the parts of the shop search screen. The model supplies hot search data and paged
 * search results. The presenter, typed on this Model and View, delivers each to its matching view
 * method. Search results use BrandDetailsBean, the same type the brand details screen shows.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;
import com.xi6666.classification.view.mvp.bean.ShopSearchHotBean;

import rx.Observable;

public interface ShopSearchContract {
    interface Model extends BaseModel {

        Observable<ShopSearchHotBean> fetchHotSearch();

        Observable<BrandDetailsBean> fetchSearchResults(int currentPage, int sortValue, String searchKey);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

    interface View extends BaseView {

        void showHotSearch(ShopSearchHotBean bean);

        void showBrandDetails(BrandDetailsBean bean);
    }
}
