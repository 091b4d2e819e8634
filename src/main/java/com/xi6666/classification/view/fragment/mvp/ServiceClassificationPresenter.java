/*
 * Subscribes to the model's two observables and hands each result to the view. Both subscriptions
 * are added to mRxManager from BasePresenter. The two load methods are independent: the fragment
 * calls both at setup, and calls loadClassifications again on retry.
 */
package com.xi6666.classification.view.fragment.mvp;

import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;

import rx.functions.Action1;

public class ServiceClassificationPresenter extends ServiceClassificationContract.Presenter {

    /**
     * Empty, so nothing loads until the view calls a load method.
     */
    @Override
    protected void onStart() {
    }

    /**
     * A failed load shows the error panel, whose retry calls this again.
     */
    public void loadClassifications() {
        mRxManager.add(mModel.fetchClassifications().subscribe(new Action1<ServiceClassificationBean>() {
            @Override
            public void call(ServiceClassificationBean bean) {
                // The bean is passed on whatever its success flag; the view checks it.
                mView.showClassifications(bean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The stack trace is printed, then the view shows the error panel.
                throwable.printStackTrace();
                mView.showLoadError();
            }
        }));
    }

    /**
     * A failure is only logged: the categories stay usable without the brands.
     */
    public void loadBrands() {
        mRxManager.add(mModel.fetchBrands().subscribe(new Action1<ServiceClassificationBrandBean>() {
            @Override
            public void call(ServiceClassificationBrandBean bean) {
                // Passed on unchecked. The view ignores failed responses and null data.
                mView.showBrands(bean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }
}
