/*
 * Forwards a click to StoreDetialActivity.closePage, calling VdsAgent.onClick with the listener
 * and view first; create wraps the activity, which stays held in a final field for the listener's
 * lifetime.
 */
package com.xi6666.ui.store.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreDetialSecondClickListener implements View.OnClickListener {
  private final StoreDetialActivity activity;

  private StoreDetialSecondClickListener(StoreDetialActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreDetialActivity activity) {
    return new StoreDetialSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    activity.closePage(view);
  }
}
