/*
 * Click listener that records each click with GrowingIO's VdsAgent, then calls onReloadClick with
 * the clicked view on the activity it was created for. create is the only way to build one.
 */
package com.xi6666.order.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class DrawBackHandlingClickListener implements View.OnClickListener {
  private final DrawBackHandlingActivity activity;

  private DrawBackHandlingClickListener(DrawBackHandlingActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onReloadClick(view);
  }

  public static View.OnClickListener create(DrawBackHandlingActivity activity) {
    return new DrawBackHandlingClickListener(activity);
  }
}
