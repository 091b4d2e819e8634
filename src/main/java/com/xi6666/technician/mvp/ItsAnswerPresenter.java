/*
 * Drives the answer list. loadAnswers fetches one page and hands it to the View. toggleLike picks
 * the like or cancel request by its flag, then reports the result with that same flag and row
 * position. Both subscriptions are added to mRxManager. Errors in either flow are only printed, so
 * the View is told nothing on failure.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.technician.mvp.bean.ItsAnswerBean;

import rx.Observable;

public class ItsAnswerPresenter extends ItsAnswerContract.Presenter {
    @Override
    protected void onStart() {

    }

    final void renderAnswers(ItsAnswerBean bean) {
        mView.showAnswers(bean);
    }

    static void logFetchError(Throwable e) {
        e.printStackTrace();
    }

    static void logError(Throwable e) {
        e.printStackTrace();
    }

    private void notifyLikeResult(boolean like, int position, BaseBean bean) {
        mView.onLikeResult(like, position, bean);
    }

    public void loadAnswers(String techUid, int page) {
        mRxManager.add(mModel.fetchAnswers(techUid, page)
                .subscribe(bean -> renderAnswers(bean), e -> logFetchError(e)));
    }

    /**
     * true selects like and false cancelLike. The Observable is returned unsubscribed, and
     * toggleLike is what subscribes to it.
     */
    public Observable<BaseBean> selectLikeRequest(boolean like, String quesId) {
        Observable<BaseBean> observable;
        if (like) {
            observable = mModel.like(quesId);
        } else {
            observable = mModel.cancelLike(quesId);
        }
        return observable;
    }

    public void toggleLike(boolean like, String quesId, int position) {
        mRxManager.add(
                selectLikeRequest(like, quesId)
                        .subscribe(bean -> notifyLikeResult(like, position, bean), e -> logError(e))
        );
    }
}
