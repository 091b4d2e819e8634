/*
 * Declares the view, model and presenter roles for adding an oil card. The model returns an
 * Observable of AddOilCardBean, and the presenter, typed on both through BasePresenter, passes
 * that bean to the view.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.cardbag.view.mvp.bean.AddOilCardBean;

import rx.Observable;

/**
 * ================================================
 * des:添加油卡界面协议类
 * <p>
 * ================================================
 */
public interface AddOilCardContract {
    interface View extends BaseView {
        /**
         * Gets the reply bean as it came from the model; nothing in the shown presenter checks it
         * first.
         */
        void showAddOilCard(AddOilCardBean bean);
    }

    /**
     * Model side; cardName, cardNumber and mobile go to the add request.
     */
    interface Model extends BaseModel {
        Observable<AddOilCardBean> addOilCard(String cardName, String cardNumber, String mobile);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
