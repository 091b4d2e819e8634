/*
 * Adapter from View.OnClickListener to NaviActivity.onViewClick: each click is first reported to
 * GrowingIO's VdsAgent, then forwarded with the same view. Instances come only from create,
 * because the constructor is private.
 */
package com.xi6666.store;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ActivityClickListener implements View.OnClickListener {
  private final NaviActivity activity;

  private ActivityClickListener(NaviActivity activity) {
    this.activity = activity;
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onViewClick(view);
  }

  public static View.OnClickListener create(NaviActivity activity) {
    return new ActivityClickListener(activity);
  }
}
