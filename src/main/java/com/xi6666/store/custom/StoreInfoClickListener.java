/*
 * Carries one store's info to a StoreDetailsHeadView. create captures both values. Each click
 * first reports itself to VdsAgent and then calls onStoreInfoClick with the captured info and the
 * clicked view.
 */
package com.xi6666.store.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

final class StoreInfoClickListener implements View.OnClickListener {
    private final StoreDetailsHeadView headView;
    private final StoreDetailsBean.DataBean.StoreInfo storeInfo;

    /**
     * The constructor is private, so instances come only from create, which returns them as a
     * plain View.OnClickListener.
     */
    private StoreInfoClickListener(StoreDetailsHeadView headView,
            StoreDetailsBean.DataBean.StoreInfo storeInfo) {
        this.headView = headView;
        this.storeInfo = storeInfo;
    }

    public static View.OnClickListener create(StoreDetailsHeadView headView,
            StoreDetailsBean.DataBean.StoreInfo storeInfo) {
        return new StoreInfoClickListener(headView, storeInfo);
    }

    @Override @Instrumented public void onClick(View view) {
            VdsAgent.onClick(this, view);
            headView.onStoreInfoClick(storeInfo,view);
    }
}
