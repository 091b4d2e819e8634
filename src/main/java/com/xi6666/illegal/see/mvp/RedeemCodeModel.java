/*
 * Generates a redeem code by passing the id to ApiConfig's apiService and composing the result
 * with RxSchedulers.io_main().
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.illegal.see.bean.GenerateRedeemCodeBean;

import rx.Observable;

public class RedeemCodeModel implements RedeemCodeContract.Model {

    @Override
    public Observable<GenerateRedeemCodeBean> generateRedeemCode(String id_number) {
        return ApiConfig.getInstance().apiService.getGenerateRedeemCodeInfo(id_number).compose(RxSchedulers.io_main());
    }
}
