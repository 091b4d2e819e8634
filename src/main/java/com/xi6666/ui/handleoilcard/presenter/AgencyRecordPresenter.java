/*
 * Loads agency records page by page. It keeps the next page number in its own counter and advances
 * it only after a successful response.
 */
package com.xi6666.ui.handleoilcard.presenter;

import com.xi6666.databean.AgencyRecordBean;
import com.xi6666.ui.handleoilcard.contract.AgencyRecordContract;

import rx.Subscriber;

/**
 * 描述：代办记录的presenter
 */
public class AgencyRecordPresenter extends AgencyRecordContract.Presenter {
    /**
     * Starts at 1 and is sent as a string; setPageIndex overrides it, for example back to 1.
     */
    private int pageIndex = 1;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void loadRecords(String userId) {
        rxManager.add(model.fetchAgencyRecords(userId, pageIndex + "")
                .subscribe(new Subscriber<AgencyRecordBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                        view.hideLoading();
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(AgencyRecordBean agencyRecordBean) {
                        if (agencyRecordBean.isSuccess()) {
                            // Page 1 and later pages signal the view differently. Page 1 calls
                            // showError and showLoading, plus finishRefresh when the list is
                            // empty, while later pages call hideLoading.
                            if (pageIndex == 1) {
                                view.showError();
                                view.showLoading();
                                if (agencyRecordBean.getData().size() == 0) {
                                    view.finishRefresh();
                                }
                            } else {
                                view.hideLoading();
                            }
                            view.showRecords(agencyRecordBean.getData());
                            // The counter is incremented after the records are shown, so a
                            // successful page 1 makes the next call request page 2; failures leave
                            // it unchanged.
                            pageIndex++;
                        } else {
                            view.showToast(agencyRecordBean.getInfo());
                        }
                    }
                }));
    }
}
