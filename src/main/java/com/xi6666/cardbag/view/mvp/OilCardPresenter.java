/*
 * Drives the oil card list screen. Each call subscribes to one model Observable and registers the
 * subscription with mRxManager. Replies and errors then become view calls. Delete and unbind carry
 * the caller's list position through to the view. Network failures show a fixed network-error
 * message.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;

public class OilCardPresenter extends OilCardContract.Presenter {


    @Override
    protected void onStart() {

    }

    public void getOilCardList(int page) {
        mRxManager.add(mModel.getOilCardList(page).subscribe(bean -> onListSuccess(bean), e -> onListError(e)));
    }

    /**
     * data must not be null, because its card_id is read before the request; position is only
     * passed back to the view.
     */
    public void deleteOilCard(OilCardListBean.DataBean data,int position) {
        mRxManager.add(mModel.deleteOilCard(data.card_id).subscribe(bean -> onDeleteSuccess(position,bean), e -> onDeleteError(e)));
    }

    public void unbindOilCard(OilCardListBean.DataBean data,int position) {
        // Same flow as delete, but the reply goes to showUnbindResult.
        mRxManager.add(mModel.unbindOilCard(data.card_id).subscribe(bean -> onUnbindSuccess(position,bean), e -> onUnbindError(e)));
    }

    private void onUnbindError(Throwable e) {
        // Unlike the delete and list error handlers, this one does not print the stack trace.
        mView.showError("网络异常");
    }

    private void onUnbindSuccess(int position, OilCardDeleteBean bean) {
        mView.showUnbindResult(bean,position);
    }

    private void onDeleteSuccess(int position, OilCardDeleteBean bean) {
        mView.showDeleteResult(bean,position);
    }

    private void onListSuccess(OilCardListBean bean) {
        // A reply with success false gets no list call; its info text is shown as the error
        // message.
        if (bean.success){
            mView.showOilCardList(bean);
        }else {
            mView.showError(bean.info);
        }
    }


    /**
     * Prints the trace first, then shows the fixed network-error message in the view.
     */
    final void onDeleteError(Throwable e) {
        e.printStackTrace();
        mView.showError("网络异常");
    }

    final void onListError(Throwable e) {
        e.printStackTrace();
        mView.showError("网络异常");
    }
}
