/*
 * Cashier contract: the model fetches cashier info for a token and store id, a BaseBean for an id,
 * and discount info for an id and type. The view has summary and detail callbacks for the same
 * CashierBean and two error callbacks, and showDiscount gets an int type back beside the bean.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.carWash.view.mvp.bean.CashierBean;
import com.xi6666.carWash.view.mvp.bean.CashierDiscountBean;

import rx.Observable;

public interface CashierContract {

    interface Model extends BaseModel {

        Observable<CashierBean> fetchCashier(String token, String store_id);

        Observable<BaseBean> fetchBase(String id);

        Observable<CashierDiscountBean> fetchDiscount(String id, String type);

    }


    interface View extends BaseView {

        void showCashierSummary(CashierBean cashierBean);

        void showBase(BaseBean base);

        void showCashierDetail(CashierBean cashierBean);

        void showDiscount(CashierDiscountBean discount, int type);

        void showCashierError();

        void showError();
    }


    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
