/*
 * Maps each cashier request onto one endpoint of the ApiConfig service and composes it with
 * RxSchedulers.io_main(). Arguments pass through unchanged, and fetchBase calls the wash card pay
 * info endpoint.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.carWash.view.mvp.bean.CashierBean;
import com.xi6666.carWash.view.mvp.bean.CashierDiscountBean;

import rx.Observable;

public class CashierModel implements CashierContract.Model{

    @Override
    public Observable<CashierBean> fetchCashier(String token, String store_id) {
        return ApiConfig.getInstance().apiService.getCashierInfo(token, store_id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> fetchBase(String id){
        return ApiConfig.getInstance().apiService.getWashCardPayInfo(id).compose(RxSchedulers.io_main());
    }

    /**
     * The interface calls this second argument type; it goes to the discount endpoint as given.
     */
    @Override
    public Observable<CashierDiscountBean> fetchDiscount(String id, String discount) {
        return ApiConfig.getInstance().apiService.getCashierDiscountInfo(id, discount).compose(RxSchedulers.io_main());
    }


}
