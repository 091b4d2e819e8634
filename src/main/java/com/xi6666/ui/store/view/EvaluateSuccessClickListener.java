/*
 * Adapts a click on any view into EvaluateSuccessActivity.shareOrder, first passing the listener
 * and view to VdsAgent.onClick; the private constructor leaves the static create factory as the
 * only way to build one.
 */
package com.xi6666.ui.store.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EvaluateSuccessClickListener implements View.OnClickListener {
  private final EvaluateSuccessActivity activity;

  private EvaluateSuccessClickListener(EvaluateSuccessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EvaluateSuccessActivity activity) {
    return new EvaluateSuccessClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    activity.shareOrder(view);
  }
}
