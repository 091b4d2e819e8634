/*
 * Forwards a click on one evaluation to StoreEvaluateView.onItemClick, passing the DiscussinfoBean
 * the listener was created for and the clicked view, after VdsAgent sees the click. The private
 * constructor leaves create as the only way to build one.
 */
package com.xi6666.store.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

final class StoreEvaluateItemClickListener implements View.OnClickListener {
  private final StoreEvaluateView view;
  private final StoreDetailsBean.DataBean.DiscussinfoBean bean;

  private StoreEvaluateItemClickListener(StoreEvaluateView view, StoreDetailsBean.DataBean.DiscussinfoBean bean) {
    this.view = view;
    this.bean = bean;
  }

  @Override @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    view.onItemClick(bean, v);
  }

  public static View.OnClickListener create(StoreEvaluateView view, StoreDetailsBean.DataBean.DiscussinfoBean bean) {
    return new StoreEvaluateItemClickListener(view, bean);
  }
}
