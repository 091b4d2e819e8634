/*
 * Click listener that passes each click to GrowingIO's VdsAgent, then hands the activity and the
 * clicked view to the static DrawBackHandlingActivity.handleClick. Instances come only from
 * create, since the constructor is private.
 */
package com.xi6666.order.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class DrawBackHandlingAmountClickListener implements View.OnClickListener {
  private final DrawBackHandlingActivity activity;

  private DrawBackHandlingAmountClickListener(DrawBackHandlingActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    DrawBackHandlingActivity.handleClick(activity, view);
  }

  public static View.OnClickListener create(DrawBackHandlingActivity activity) {
    return new DrawBackHandlingAmountClickListener(activity);
  }
}
