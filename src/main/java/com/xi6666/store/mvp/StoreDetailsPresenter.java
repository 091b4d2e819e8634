/*
 * Drives the store details screen. loadStoreDetails subscribes to the model's details request and
 * forwards the bean or an error to the view. praiseComment chooses a collect or cancel request and
 * reports the outcome together with the caller's flag and row position. Both subscriptions are
 * registered with mRxManager. A details failure notifies the view, while a collect failure is only
 * printed.
 */
package com.xi6666.store.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

import rx.Observable;
import rx.functions.Action1;

public class StoreDetailsPresenter extends StoreDetailsContract.Presenter {
    @Override
    protected void onStart() {
    }

    final void onDetailsLoaded(StoreDetailsBean bean){
        mView.showStoreDetails(bean);
    }

    private void onActionResult(boolean isCollect, int position, BaseBean bean){
        mView.showEvaluateResult(isCollect, position, bean);
    }

    static void printError(Throwable t){
        t.printStackTrace();
    }

    final void onDetailsError(Throwable t){
        t.printStackTrace();
        mView.showErrorMessage();
    }

    /**
     * true selects collect and false selects cancelCollect. The Observable is returned without
     * being subscribed, so praiseComment attaches the handlers.
     */
    public Observable<BaseBean> collectRequest(boolean isCollect, String id, String userId){
        return isCollect ? mModel.collect(id, userId) :
                mModel.cancelCollect(id, userId);
    }


    public void loadStoreDetails(String id, String userId){
        mRxManager.add(mModel.getDetails(id, userId)
                .subscribe(new Action1<StoreDetailsBean>() {
                    @Override
                    public void call(StoreDetailsBean storeDetailsBean) {
                        onDetailsLoaded(storeDetailsBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onDetailsError(throwable);
                    }
                }));
    }

    public void praiseComment(boolean isCollect, String id, int position, String userId){
        mRxManager.add(collectRequest(isCollect, id, userId)
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        // isCollect and position are captured from praiseComment's arguments, so a
                        // call made for row 3 comes back to the view as row 3.
                        onActionResult(isCollect, position, baseBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed collect request only prints the stack trace; unlike
                        // onDetailsError, the view gets no callback.
                        printError(throwable);
                    }
                }));
    }

}
