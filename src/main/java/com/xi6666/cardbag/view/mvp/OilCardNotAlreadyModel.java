package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;

import rx.c_2;

public class OilCardNotAlreadyModel implements OilCardNotAlreadyContract.Model {
    @Override
    public c_2<OilCardNotAlreadyBean> queryNotAlready(String cardId) {
        // cardId goes straight to apiService; the result is composed with RxSchedulers.io_main().
        return ApiConfig.getInstance().apiService.queryNotAlready(cardId).a(RxSchedulers.io_main());
    }
}
