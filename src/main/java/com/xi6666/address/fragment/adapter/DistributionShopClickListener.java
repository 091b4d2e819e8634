/*
 * Forwards a click to the adapter's handleShopClick, passing the shop entry and the clicked view;
 * create builds a listener bound to one entry.
 */
package com.xi6666.address.fragment.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;

final class DistributionShopClickListener implements View.OnClickListener {
  private final DistributionShopAdapter adapter;
  private final DistributionShopBean.DataBean bean;

  private DistributionShopClickListener(DistributionShopAdapter adapter, DistributionShopBean.DataBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to the GrowingIO agent first, so it is recorded before the adapter
    // runs.
    VdsAgent.onClick(this, view);
    adapter.handleShopClick(bean, view);
  }

  /**
   * The constructor is private, so this factory is the only way in; each call returns a new
   * listener fixed to one entry.
   */
  public static View.OnClickListener create(DistributionShopAdapter adapter,DistributionShopBean.DataBean bean) {
    return new DistributionShopClickListener(adapter,bean);
  }
}
