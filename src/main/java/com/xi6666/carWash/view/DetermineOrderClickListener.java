/*
 * Wraps a DetermineOrderAct as a click listener: every click is passed to VdsAgent before the view
 * goes to the activity's onViewClicked, so tracking sees the click even if the handler throws.
 */
package com.xi6666.carWash.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DetermineOrderClickListener implements View.OnClickListener {
  private final DetermineOrderAct activity;

  private DetermineOrderClickListener(DetermineOrderAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DetermineOrderAct activity) {
    return new DetermineOrderClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);
    activity.onViewClicked(view);
  }
}
