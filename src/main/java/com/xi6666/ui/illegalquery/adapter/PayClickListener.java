/*
 * Click handler for one row's pay button. It keeps the adapter and the bound position, reports
 * each click to the GrowingIO VdsAgent, and then asks the adapter to open the pay page for that
 * position.
 */
package com.xi6666.ui.illegalquery.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayClickListener implements View.OnClickListener {
  private final IllegaOrderAdapter adapter;
  private final int position;

  private PayClickListener(IllegaOrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to the analytics agent before the pay page opens.
    VdsAgent.onClick(this, view);
    adapter.openPayPage(position, view);
  }

  public static View.OnClickListener create(IllegaOrderAdapter adapter, int position) {
    return new PayClickListener(adapter, position);
  }
}
