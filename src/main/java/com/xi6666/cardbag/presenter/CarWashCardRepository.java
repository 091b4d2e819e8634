package com.xi6666.cardbag.presenter;

import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.WashCardInfoBean;
import com.xi6666.network.ApiService;

import rx.Observable;

/**
 * The user's wash cards, to tell whether the wash-card page has any to show.
 */
public class CarWashCardRepository {

    public Observable<WashCardInfoBean> getWashCardInfo(ApiService api, String userId, String token) {
        return api.getWashCardInfo(userId, token).compose(RxSchedulers.<WashCardInfoBean>io_main());
    }
}
