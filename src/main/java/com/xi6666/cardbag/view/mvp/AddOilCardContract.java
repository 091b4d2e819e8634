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
    /**
     * View side of the add-oil-card screen; it receives the add response bean.
     */
    interface View extends BaseView {
        void showAddOilCard(AddOilCardBean bean);
    }

    /**
     * Model side; cardNo, userId and token go to the add request.
     */
    interface Model extends BaseModel {
        Observable<AddOilCardBean> addOilCard(String cardNo, String userId, String token);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
