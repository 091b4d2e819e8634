/*
 * Loads a page of usage records. fetchUsageRecords subscribes to the model with
 * UsageRecordSuccessAction and UsageRecordErrorAction, both built from this presenter, and adds
 * the subscription to mRxManager. The private methods pass the records, or an error message, on to
 * the view.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.UsageRecordBean;

public class UsageRecordPresenter extends UsageRecordContract.Presenter {
    @Override
    protected void onStart() {

    }

    private void showUsageRecords(UsageRecordBean bean) {
        mView.showUsageRecords(bean);
    }

    /**
     * This view offers only showErrorMessage, so there is no separate network-error path.
     */
    private void onRequestFailed(Throwable throwable) {
        throwable.printStackTrace();
        mView.showErrorMessage();
    }

    // Accessors used by the callback classes of this package.
    static void showUsageRecords(UsageRecordPresenter presenter, UsageRecordBean bean) {
        presenter.showUsageRecords(bean);
    }

    static void onRequestFailed(UsageRecordPresenter presenter, Throwable throwable) {
        presenter.onRequestFailed(throwable);
    }

    public void fetchUsageRecords(int page, String appCode) {
        mRxManager.add(
                mModel.fetchUsageRecords(page, appCode).subscribe(
                        UsageRecordSuccessAction.create(this),
                        UsageRecordErrorAction.create(this)
                ));
    }
}
