/*
 * Defines the three roles of the store-evaluation screen. The Model returns Rx Observables for
 * service detail, image upload and evaluation submission, the View receives the service, the
 * submit result or an error text, and the Presenter base binds both through BasePresenter.
 */
package com.xi6666.owner.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.evaluate.bean.EvaluateServiceBean;
import com.xi6666.store.bean.FileBean;

import java.util.List;

import rx.Observable;

public interface EvaluateStoreContract {
    interface  Model extends BaseModel{
        Observable<EvaluateServiceBean> getServiceDetail(String serviceId);
        Observable<FileBean> uploadImages(List<String> urls);
        /**
         * score is a float and specialty an int; the presenter passes its star value as specialty.
         */
        Observable<BaseBean> submitEvaluation(String fileIds, String orderId, String userId, float score, int specialty, String content);
    }

    interface  View extends BaseView{

        void showService(EvaluateServiceBean evaluateServiceBean);

        void showResult(BaseBean baseBean);

        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<Model,View>{

    }
}
