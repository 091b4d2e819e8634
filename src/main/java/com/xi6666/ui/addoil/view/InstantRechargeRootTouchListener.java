package com.xi6666.ui.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Although named for touch, this is the click listener of the share button.
 */
final class InstantRechargeRootTouchListener implements android.view.View.OnClickListener {
  private final InstantRechargeActivity activity;

  private InstantRechargeRootTouchListener(InstantRechargeActivity activity) {
    this.activity = activity;
  }

  /**
   * The click is recorded by VdsAgent before it reaches onShareClick.
   */
  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareClick(view);
  }

  public static View.OnClickListener create(InstantRechargeActivity activity) {
    return new InstantRechargeRootTouchListener(activity);
  }
}
