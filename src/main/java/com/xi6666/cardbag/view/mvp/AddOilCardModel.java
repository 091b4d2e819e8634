/*
 * Implements the add-oil-card model by passing the three arguments unchanged to the shared API
 * service and returning its Observable.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.cardbag.view.mvp.bean.AddOilCardBean;

import rx.Observable;

public class AddOilCardModel implements AddOilCardContract.Model {
    @Override
    public Observable<AddOilCardBean> addOilCard(String cardName, String cardNumber, String mobile) {
        // Applying the io_main transformer here means callers subscribe to a stream that is
        // already composed.
        return ApiConfig.getInstance().apiService.getAddOilCardInfo(cardName, cardNumber, mobile)
                .compose(RxSchedulers.io_main());
    }
}
