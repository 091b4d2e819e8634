/*
 * Forwards a click to the adapter's callShop, passing the shop entry captured at creation and the
 * clicked view.
 */
package com.xi6666.address.fragment.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;

final class DistributionShopItemClickListener implements View.OnClickListener {
  private final DistributionShopAdapter adapter;
  private final DistributionShopBean.DataBean bean;

  private DistributionShopItemClickListener(DistributionShopAdapter adapter, DistributionShopBean.DataBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The GrowingIO agent is told of the click before the adapter is called, so it is recorded
    // first.
    VdsAgent.onClick(this, view);
    adapter.callShop(bean, view);
  }

  /**
   * The private constructor leaves this factory as the only way to build one; each call gives a
   * fresh listener holding one entry.
   */
  public static View.OnClickListener create(DistributionShopAdapter adapter,DistributionShopBean.DataBean bean) {
    return new DistributionShopItemClickListener(adapter,bean);
  }
}
