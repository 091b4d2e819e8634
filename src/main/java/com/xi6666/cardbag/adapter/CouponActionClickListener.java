/*
 * Reports each click to the analytics agent and then passes the clicked view to the coupon
 * adapter's onActionClick; instances come only from create, as the constructor is private.
 */
package com.xi6666.cardbag.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponActionClickListener implements View.OnClickListener {
  private final CouponAdapter adapter;

  private CouponActionClickListener(CouponAdapter adapter) {
    this.adapter = adapter;
  }

  @Override @Instrumented public void onClick(View view) {
    // GrowingIO click tracking
    VdsAgent.onClick(this, view);
    adapter.onActionClick(view);
  }

  /**
   * Returns the general listener type, so callers never depend on this class.
   */
  public static View.OnClickListener create(CouponAdapter adapter) {
    return new CouponActionClickListener(adapter);
  }
}
