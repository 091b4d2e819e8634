/*
 * Groups the parts of the violation home screen. A model exposes its requests as RxJava
 * Observables. An abstract presenter is typed on that model and view. The view is driven with
 * progress, failure, refresh, empty-state and result callbacks.
 */
package com.xi6666.ui.illegalquery.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.illegalquery.bean.IllegaCityBean;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;

import rx.Observable;

public interface IllegaHomeContract {

    /**
     * Each call returns an Observable. deleteIllegal, loadHomeData and submitIllegal carry ResponseBody, while
     * queryCity and queryIllegalDetail carry parsed beans.
     */
    interface IllegaHomeModel extends BaseModel2 {

        /**
         * Delete needs both the record id and the car number.
         */
        Observable<ResponseBody> deleteIllegal(String id,String carnumber);

        Observable<IllegaCityBean> queryCity(String cityCode);

        Observable<ResponseBody> loadHomeData();

        /**
         * Submits the vehicle and owner details as plain strings, including the
         * personal-or-company flag and company phone.
         */
        Observable<ResponseBody> submitIllegal(
                String carNumber,
                String engineNumber,
                String frameNumber,
                String carType,
                String phone,
                String username,
                String isPersonalOrCompany,
                String companyPhoneNumber);

        Observable<IllegaHomeBean> queryIllegalDetail(String username, String mobile);
    }


    /**
     * Declares no members of its own; it only fixes the model and view types for BasePresenter2.
     */
    public abstract class IllegaHomePresenter extends BasePresenter2<IllegaHomeModel, IllegaHomeView> {

    }

    /**
     * Callbacks for the outcome of model requests. onSubmitSuccess and onDeleteSuccess pair with
     * submitIllegal and deleteIllegal, and showIllegalInfo takes a parsed IllegaHomeBean.
     */
    interface IllegaHomeView extends ToastView {
        void showProgress(boolean ipTrue);

        void onRequestFailed();
        void onRefreshComplete();

        void showEmptyState(boolean empty);

        void showIllegalInfo(IllegaHomeBean bean);

        void onSubmitSuccess();

        void onDeleteSuccess();
    }
}
