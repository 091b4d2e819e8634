/*
 * Runs searches through the model and passes each page to the view. A failure only calls showError
 * and drops the throwable unprinted; the subscription goes to mRxManager.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.store.mvp.bean.StoreServiceBean;

public class CarWashSearchResultPresenter extends CarWashSearchResultContract.Presenter {

    @Override
    protected void onStart() {

    }


    public void search(String key, int type, int page){
        mRxManager.add(
                mModel.fetchSearchResults(key, type, page).subscribe(this::showResults, this::handleError)
        );
    }

    private void showResults(StoreServiceBean serviceBean) {
        mView.showSearchResults(serviceBean);
    }

    private void handleError(Throwable throwable) {
        mView.showError();
    }

}
