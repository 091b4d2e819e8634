/*
 * Forwards a click to StoreDetialActivity.reloadStoreDetail after handing the listener and view to
 * VdsAgent.onClick; the private constructor leaves the static create method as the only way to
 * obtain one.
 */
package com.xi6666.ui.store.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreDetialFirstClickListener implements View.OnClickListener {
  private final StoreDetialActivity activity;

  private StoreDetialFirstClickListener(StoreDetialActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreDetialActivity activity) {
    return new StoreDetialFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    activity.reloadStoreDetail(view);
  }
}
