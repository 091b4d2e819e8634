/*
 * Declares the roles for the oil card list screen: paging the list, deleting a card and unbinding
 * a card. The presenter calls the model and reports each reply or error message back to the view.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;

import rx.Observable;

public interface OilCardContract {
    interface View extends BaseView {
        void showOilCardList(OilCardListBean bean);

        void showError(String msg);

        /**
         * position is not part of the reply; the presenter carries it over from its own call so
         * the view can tell which entry the result is for.
         */
        void showDeleteResult(OilCardDeleteBean bean, int position);

        void showUnbindResult(OilCardDeleteBean bean, int position);


    }

    interface Model extends BaseModel {
        Observable<OilCardListBean> getOilCardList(int page);

        /**
         * Delete and unbind both reply with OilCardDeleteBean and take only the card id.
         */
        Observable<OilCardDeleteBean> deleteOilCard(String cardId);

        Observable<OilCardDeleteBean> unbindOilCard(String cardId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
