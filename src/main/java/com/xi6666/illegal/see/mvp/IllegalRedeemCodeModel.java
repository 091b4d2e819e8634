/*
 * Implements the card-status and redeem calls by forwarding the id to ApiConfig's shared
 * apiService. It applies RxSchedulers.io_main() to each resulting Observable, so the presenter
 * receives streams that are already composed.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.illegal.see.bean.IllegalCardStatusBean;
import com.xi6666.illegal.see.bean.RedeemCodeBean;

import rx.Observable;

public class IllegalRedeemCodeModel implements IllegalRedeemCodeContract.Model {

    @Override
    public Observable<IllegalCardStatusBean> fetchCardStatus(String id_number) {
        return ApiConfig.getInstance().apiService.getIllegalCardStatusInfo(id_number).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RedeemCodeBean> redeemCode(String id_number) {
        return ApiConfig.getInstance().apiService.getRedeemCodeInfo(id_number).compose(RxSchedulers.io_main());
    }
}
