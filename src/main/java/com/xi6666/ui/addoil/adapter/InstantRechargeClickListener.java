/*
 * Per-row click handler for InstantRechargeAdapter: create pairs the adapter with a row position,
 * and onClick first reports the click to VdsAgent and then calls the adapter's onItemClick with
 * that fixed position. The constructor is private, so rows get instances only through create.
 */
package com.xi6666.ui.addoil.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InstantRechargeClickListener implements View.OnClickListener {
  private final InstantRechargeAdapter adapter;
  private final int position;

  private InstantRechargeClickListener(InstantRechargeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  @Instrumented
  public void onClick(View p0) {
    VdsAgent.onClick(this, p0);
    adapter.onItemClick(position, p0);
  }

  public static View.OnClickListener create(InstantRechargeAdapter adapter, int position) {
    return new InstantRechargeClickListener(adapter, position);
  }
}
