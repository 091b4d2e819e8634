/*
 * Holds one StoreView and one StoreServiceBean.DataBean and, on click, reports the click to
 * GrowingIO's VdsAgent and then passes that bean and the clicked view to
 * storeView.onStoreServiceClick.
 */
package com.xi6666.carWash.view.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.store.mvp.bean.StoreServiceBean;

final class StoreServiceClickListener implements View.OnClickListener {
  private final StoreView storeView;

  private final StoreServiceBean.DataBean bean;

  private StoreServiceClickListener(StoreView storeView, StoreServiceBean.DataBean bean) {
    this.storeView = storeView;
    this.bean = bean;
  }

  public static View.OnClickListener create(StoreView storeView, StoreServiceBean.DataBean bean) {
    // The bean is fixed at creation, so a listener for a different bean needs its own instance.
    return new StoreServiceClickListener(storeView, bean);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    storeView.onStoreServiceClick(bean, view);
  }
}
