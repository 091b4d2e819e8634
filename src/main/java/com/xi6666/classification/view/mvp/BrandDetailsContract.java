package com.xi6666.classification.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

import rx.Observable;

/**
 * Goods of one brand or category, sortable, and the cart count shown beside them.
 */
public interface BrandDetailsContract {

    interface Model extends BaseModel {
        Observable<ShoppingNumberBean> fetchShoppingNumber();

        /**
         * sortValue is the server code BrandDetailsPresenter picks for a SortType.
         */
        Observable<BrandDetailsBean> fetchBrandDetails(String cate, String brand, int currentPage, int sortValue);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

    interface View extends BaseView {
        void showShoppingNumber(ShoppingNumberBean bean);

        void showBrandDetails(BrandDetailsBean bean);

        void showLoadError();
    }

    /**
     * 排序方式：默认、销量从多到少、销量从少到多、价格从高到低、价格从低到高
     */
    enum SortType {
        Default, SalesMany, SalesLess, MoneyMany, MeneyLess
    }
}
