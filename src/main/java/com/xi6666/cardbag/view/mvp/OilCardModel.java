package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;

import rx.Observable;

/**
 * Maps each oil card model call onto one API service endpoint and applies the io_main transformer
 * to the result, with no other changes to the arguments or replies.
 */
public class OilCardModel implements OilCardContract.Model {

    @Override
    public Observable<OilCardListBean> getOilCardList(int page) {
        return ApiConfig.getInstance().apiService.getOilCardListInfo(page).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OilCardDeleteBean> deleteOilCard(String cardId) {
        // Deletion sends cardId to getOilCardDeleteBeanInfo.
        return ApiConfig.getInstance().apiService.getOilCardDeleteBeanInfo(cardId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OilCardDeleteBean> unbindOilCard(String cardId) {
        // Unbinding goes through getDefaultOilCardInfo, and its reply is read as the same
        // OilCardDeleteBean type that delete uses.
        return ApiConfig.getInstance().apiService.getDefaultOilCardInfo(cardId).compose(RxSchedulers.io_main());
    }
}
