/*
 * Click listener that records each click with the GrowingIO VdsAgent and then forwards the view to
 * PackageRechargeActivity.onOilQuestionClick. Instances come only from the static create factory,
 * which stores the activity reference.
 */
package com.xi6666.ui.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OilQuestionClickListener implements android.view.View.OnClickListener {
  private final PackageRechargeActivity activity;

  private OilQuestionClickListener(PackageRechargeActivity activity) {
    this.activity = activity;
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onOilQuestionClick(view);
  }

  public static View.OnClickListener create(PackageRechargeActivity activity) {
    return new OilQuestionClickListener(activity);
  }
}
