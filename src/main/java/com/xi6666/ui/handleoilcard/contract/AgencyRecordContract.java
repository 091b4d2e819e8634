/*
 * Groups the Model, View2 and Presenter types of the agency-record list. The Model supplies
 * records as an RxJava Observable, a Presenter subclass connects it to a View2 through
 * BasePresenter2, and View2 receives the records along with loading, error and refresh-finished
 * signals.
 */
package com.xi6666.ui.handleoilcard.contract;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.AgencyRecordBean;

import java.util.List;

import rx.Observable;

public interface AgencyRecordContract {
    interface Model extends BaseModel2 {
        /**
         * type and lastPublishTime are passed as strings; the Observable emits the whole
         * AgencyRecordBean.
         */
        Observable<AgencyRecordBean> fetchAgencyRecords(String type, String lastPublishTime);

    }

    interface View2 extends ToastView {
        void showRecords(List<AgencyRecordBean.DataBean> records);

        void showLoading();

        void hideLoading();

        void showError();

        void finishRefresh();
    }

    abstract class Presenter extends BasePresenter2<AgencyRecordContract.Model, AgencyRecordContract.View2> {

    }
}
