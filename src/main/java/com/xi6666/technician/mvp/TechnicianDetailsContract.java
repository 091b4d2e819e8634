/*
 * Declares the MVP contract for the technician details screen. The Model loads details by id and
 * sends like or cancel-like requests. The View shows the details, an error message, or a like
 * result tagged with its flag and row position.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;

import rx.Observable;

public interface TechnicianDetailsContract {
    interface Model extends BaseModel{
        Observable<TechnicianDetailsBean> fetchDetails(String uid);

        Observable<BaseBean> like(String uid);

        Observable<BaseBean> cancelLike(String uid);
    }

    interface View extends BaseView {
        void showDetails(TechnicianDetailsBean bean);

        void showError(String msg);

        void onLikeResult(boolean like, int position, BaseBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
