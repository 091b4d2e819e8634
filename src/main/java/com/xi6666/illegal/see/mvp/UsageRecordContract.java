/*
 * Declares the usage-record MVP roles. The Model fetches one page of records for an app code as an
 * Observable, and the View shows the records or an error message.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.illegal.see.bean.UsageRecordBean;

import rx.Observable;

public interface UsageRecordContract {
    interface Model extends BaseModel {
        Observable<UsageRecordBean> fetchUsageRecords(int page, String appCode);
    }

    interface View extends BaseView {
        void showUsageRecords(UsageRecordBean bean);
        void showErrorMessage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
