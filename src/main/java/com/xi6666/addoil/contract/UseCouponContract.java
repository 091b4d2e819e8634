/*
 * Describes the coupon screen of a recharge order. The Model fetches coupons by order id, amount
 * and page, the View shows them with refresh, load-more and error states, and BasePresenter binds
 * the two through BasePresenter2.
 */
package com.xi6666.addoil.contract;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.UseCouponBean;

import java.util.List;

import rx.Observable;

/**
 * Coupons that can be used on a recharge order, one page at a time.
 */
public interface UseCouponContract {

    interface Model extends BaseModel2 {
        /**
         * The page is passed as a string, alongside the order id and the amount.
         */
        Observable<UseCouponBean> getCoupons(String orederId, String amount, String pageStr);
    }

    interface View extends ToastView {
        void showLoading();

        void hideLoading();

        void stopRefresh();

        void stopLoadMore();

        void showCoupons(List<UseCouponBean.DataBean> coupons);

        void showError();
    }

    /**
     * Concrete presenters extend this class with the Model and View types already fixed.
     */
    abstract class BasePresenter extends BasePresenter2<Model, View> {
    }
}
