/*
 * Reports each click to the analytics agent and then hands the clicked view to the coupon
 * adapter's general onClick; it carries no position, and create is the only way to build one.
 */
package com.xi6666.cardbag.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponViewClickListener implements View.OnClickListener {
  private final CouponAdapter adapter;

  private CouponViewClickListener(CouponAdapter adapter) {
    this.adapter = adapter;
  }

  @Override @Instrumented public void onClick(View view) {
    // GrowingIO click tracking
    VdsAgent.onClick(this, view);
    adapter.onClick(view);
  }

  public static View.OnClickListener create(CouponAdapter adapter) {
    return new CouponViewClickListener(adapter);
  }
}
