/*
 * Handles the owner-evaluation list. loadEvaluations fetches a page, and requestLikesClick sends
 * either a like or an unlike request. The liked flag and list position are captured in the success
 * callback, so the view learns which row a result belongs to. Both subscriptions go into
 * mRxManager, and failures are only logged.
 */
package com.xi6666.owner.mvp;

import android.util.Log;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.owner.mvp.bean.OwnerEvaluationBean;

import rx.Observable;

public class OwnerEvaluationPresenter extends OwnerEvaluationContract.Presenter {

    static void logLoadError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void logLikesError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void onStart() {

    }

    final void showEvaluations(OwnerEvaluationBean evaluations) {
        mView.showEvaluations(evaluations);
    }

    void showLikesResult(boolean liked, int position, BaseBean baseBean) {
        mView.showLikesResult(liked, position, baseBean);
    }

    public void requestLikesClick(boolean liked, String evaluationId, int position, String ownerId) {
        Log.d("TAG", "requestLikesClick: --> " + liked);
        mRxManager.add(selectLikesRequest(liked, evaluationId, ownerId)
                .subscribe(OwnerLikesResultAction.create(this, liked, position), OwnerLikesErrorAction.create()));
    }

    public void loadEvaluations(int level, int page, String shopId) {
        mRxManager.add(mModel.fetchEvaluations(level, page, shopId)
                .subscribe(OwnerEvaluationsAction.create(this), OwnerEvaluationLoadErrorAction.create()));
    }

    public Observable<BaseBean> selectLikesRequest(boolean liked, String evaluationId, String ownerId) {
        // true picks likeEvaluation and false picks unlikeEvaluation. The same flag is echoed back
        // to the view with the result.
        return liked ?
                mModel.likeEvaluation(evaluationId, ownerId) :
                mModel.unlikeEvaluation(evaluationId, ownerId);
    }
}
