/*
 * Runs the card id query and passes each reply bean to the view. Errors go to logError, whose body
 * is empty, so the view is called only on success.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;

public class OilCardNotAlreadyPresenter extends OilCardNotAlreadyContract.Presenter {

    @Override
    protected void onStart() {

    }

    public void queryNotAlready(String cardId) {
        // The subscription is handed to mRxManager; any reply bean goes to the view without
        // checks.
        mRxManager.add(mModel.queryNotAlready(cardId).subscribe(bean -> onNotAlreadySuccess(bean),e->logError(e)));
    }

    private void onNotAlreadySuccess(OilCardNotAlreadyBean bean) {
        mView.showNotAlready(bean);

    }

    static void logError(Throwable e) {
    }
}
