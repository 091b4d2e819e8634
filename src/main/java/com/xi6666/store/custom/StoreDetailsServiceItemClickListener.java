/*
 * Forwards a click on one service entry of a store details view to that view's onServiceClick,
 * passing the service bean the entry shows and the clicked view.
 */
package com.xi6666.store.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

final class StoreDetailsServiceItemClickListener implements View.OnClickListener {
  private final StoreDetailsServiceItemView view;
  private final StoreDetailsBean.DataBean.ServiceListBean bean;

  private StoreDetailsServiceItemClickListener(StoreDetailsServiceItemView view, StoreDetailsBean.DataBean.ServiceListBean bean) {
    this.view = view;
    this.bean = bean;
  }

  @Override @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onServiceClick(bean, v);
  }

  /**
   * The constructor is private, so create is the only way to get one; each call returns a new
   * listener tied to one bean.
   */
  public static View.OnClickListener create(StoreDetailsServiceItemView view, StoreDetailsBean.DataBean.ServiceListBean bean) {
    return new StoreDetailsServiceItemClickListener(view, bean);
  }
}
