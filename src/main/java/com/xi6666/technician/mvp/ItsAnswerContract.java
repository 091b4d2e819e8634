/*
 * Declares the MVP contract for a technician's answer list. The Model fetches one page of answers
 * for a technician id and sends like or cancel-like requests. The View shows a fetched page and
 * receives each like result with its flag and row position.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.technician.mvp.bean.ItsAnswerBean;

import rx.Observable;

public interface ItsAnswerContract {

    interface Model extends BaseModel {
        Observable<ItsAnswerBean> fetchAnswers(String techUid, int page);

        Observable<BaseBean> like(String uid);

        Observable<BaseBean> cancelLike(String uid);
    }

    interface View extends BaseView {
        void showAnswers(ItsAnswerBean bean);

        void onLikeResult(boolean like, int position, BaseBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
