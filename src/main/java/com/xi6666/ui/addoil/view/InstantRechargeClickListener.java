package com.xi6666.ui.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener built only through create, holding the activity it forwards to.
 */
final class InstantRechargeClickListener implements android.view.View.OnClickListener {
  private final InstantRechargeActivity activity;

  private InstantRechargeClickListener(InstantRechargeActivity activity) {
    this.activity = activity;
  }

  /**
   * The click is recorded by VdsAgent before it is forwarded to the activity's help handler.
   */
  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onHelpClick(view);
  }

  public static View.OnClickListener create(InstantRechargeActivity activity) {
    return new InstantRechargeClickListener(activity);
  }
}
