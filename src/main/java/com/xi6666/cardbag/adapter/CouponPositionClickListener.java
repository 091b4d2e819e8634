/*
 * Ties one coupon row position to a click handler: every click is reported to the analytics agent
 * first, then the captured position and the view go to the adapter's onPositionClick.
 */
package com.xi6666.cardbag.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponPositionClickListener implements View.OnClickListener {
  private final CouponAdapter adapter;
  /**
   * Fixed when the listener is built, so it stays the same even if the row later shows another
   * item.
   */
  private final int position;

  private CouponPositionClickListener(CouponAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override @Instrumented public void onClick(View view) {
    // GrowingIO click tracking
    VdsAgent.onClick(this, view);
    adapter.onPositionClick(position, view);
  }

  public static View.OnClickListener create(CouponAdapter adapter, int position) {
    return new CouponPositionClickListener(adapter, position);
  }
}
