package com.xi6666.cardbag.presenter;

import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.WashCardDetialBean;
import com.xi6666.network.ApiService;

import rx.Observable;

/**
 * One page of the uses of the user's wash cards.
 */
public class WashCardDetialRepository {

    public Observable<WashCardDetialBean> getWashCardDetail(ApiService api, String userId, String token, int page) {
        return api.getWashCardDetail(userId, token, page + "").compose(RxSchedulers.<WashCardDetialBean>io_main());
    }
}
