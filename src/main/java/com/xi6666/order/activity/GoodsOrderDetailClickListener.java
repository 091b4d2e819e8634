package com.xi6666.order.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Reports each click to the GrowingIO agent, then passes it to onReloadClick on the held
 * GoodsOrderDetailActivity.DetailCallback.
 */
final class GoodsOrderDetailClickListener implements View.OnClickListener {
  private final GoodsOrderDetailActivity.DetailCallback callback;

  private GoodsOrderDetailClickListener(GoodsOrderDetailActivity.DetailCallback callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(GoodsOrderDetailActivity.DetailCallback callback) {
    return new GoodsOrderDetailClickListener(callback);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reporting comes first, so the click is recorded even if onReloadClick throws.
    VdsAgent.onClick(this, view);
    callback.onReloadClick(view);
  }
}
