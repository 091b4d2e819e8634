/*
 * Sends the add-oil-card request and routes its outcome. A reply bean goes straight to the view,
 * and an error only prints its stack trace, so the view gets no call on failure.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.cardbag.view.mvp.bean.AddOilCardBean;

public class AddOilCardPresenter extends AddOilCardContract.Presenter {
    @Override
    protected void onStart() {

    }

    public void addOilCard(String cardName, String cardNumber, String mobile) {
        // The subscription is handed to mRxManager; the bean reaches the view whatever its
        // contents.
        mRxManager.add(mModel.addOilCard(cardName, cardNumber, mobile).subscribe(bean -> onAddOilCardSuccess(bean), e -> logError(e)));
    }

    final void onAddOilCardSuccess(AddOilCardBean bean) {
        mView.showAddOilCard(bean);
    }

    static void logError(Throwable e) {
        e.printStackTrace();
    }
}
