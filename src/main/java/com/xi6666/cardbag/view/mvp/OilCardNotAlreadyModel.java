/*
 * Implements the query by forwarding cardId to getNotAlreadyOilCardInfo on the shared API service,
 * composed with io_main.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;

import rx.Observable;

public class OilCardNotAlreadyModel implements OilCardNotAlreadyContract.Model {
    @Override
    public Observable<OilCardNotAlreadyBean> queryNotAlready(String cardId) {
        return ApiConfig.getInstance().apiService.getNotAlreadyOilCardInfo(cardId).compose(RxSchedulers.io_main());
    }
}
