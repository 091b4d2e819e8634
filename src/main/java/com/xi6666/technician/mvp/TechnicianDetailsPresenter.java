/*
 * Drives the technician details screen. loadDetails fetches details for an id and passes them to
 * the View. toggleLike chooses the like or cancel request by its flag and forwards the outcome
 * with the same flag and row position. A failure in either flow shows the same fixed error text on
 * the View, and each subscription is registered with mRxManager.
 */
package com.xi6666.technician.mvp;

import android.util.Log;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;

import rx.Observable;

public class TechnicianDetailsPresenter extends TechnicianDetailsContract.Presenter {
    @Override
    protected void onStart() {

    }

    private void renderDetails(TechnicianDetailsBean bean) {
        mView.showDetails(bean);
    }

    private void handleError(Throwable e) {
        mView.showError("网络错误");
    }

    private void notifyLikeResult(boolean like, int position, BaseBean bean) {
        mView.onLikeResult(like, position, bean);
    }

    public void loadDetails(String technicianId) {
        mRxManager.add(mModel.fetchDetails(technicianId)
                .subscribe(d -> renderDetails(d), e -> handleError(e)));
    }

    /**
     * true selects like and false cancelLike. The Observable is returned unsubscribed, so nothing
     * is sent until toggleLike subscribes.
     */
    public Observable<BaseBean> selectLikeRequest(boolean like, String uid) {
        Observable<BaseBean> observable;
        if (like) {
            observable = mModel.like(uid);
        } else {
            observable = mModel.cancelLike(uid);
        }
        return observable;
    }

    public void toggleLike(boolean like, String uid, int position) {
        // Logs the flag at debug level before the request is built.
        Log.d("TAG", "requestLikesClick: " + like);
        mRxManager.add(
                selectLikeRequest(like, uid)
                        .subscribe(bean -> notifyLikeResult(like, position, bean), e -> handleNetworkError(e))
        );
    }

    final void handleNetworkError(Throwable e) {
        mView.showError("网络错误");
    }
}
