/*
 * Forwards clicks to PackageRechargeActivity.onShareClick after first passing each click to
 * VdsAgent.onClick. The constructor is private, so create is the only way to make an instance.
 */
package com.xi6666.ui.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RechargeClickListener implements View.OnClickListener {
  private final PackageRechargeActivity activity;

  private RechargeClickListener(PackageRechargeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PackageRechargeActivity activity) {
    return new RechargeClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareClick(view);
  }
}
