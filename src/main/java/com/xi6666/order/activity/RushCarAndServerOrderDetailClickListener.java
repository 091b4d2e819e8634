/*
 * Click listener created only through create, since its constructor is private. Each click is
 * first passed to GrowingIO's VdsAgent, then handed with the stored activity to the static
 * RushCarAndServerOrderDetailActivity.handleClick, which decides what the click does.
 */
package com.xi6666.order.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class RushCarAndServerOrderDetailClickListener implements View.OnClickListener {
  private final RushCarAndServerOrderDetailActivity activity;

  private RushCarAndServerOrderDetailClickListener(RushCarAndServerOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    RushCarAndServerOrderDetailActivity.handleClick(activity, view);
  }

  public static View.OnClickListener create(RushCarAndServerOrderDetailActivity activity) {
    return new RushCarAndServerOrderDetailClickListener(activity);
  }
}
