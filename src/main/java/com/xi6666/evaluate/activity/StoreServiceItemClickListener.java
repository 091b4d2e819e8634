/*
 * Adapts a StoreServiceItemActivity into a View.OnClickListener. The private constructor makes
 * create the only way to build one.
 */
package com.xi6666.evaluate.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks to StoreServiceItemActivity.reloadData after reporting them.
 */
final class StoreServiceItemClickListener implements View.OnClickListener {
  private final StoreServiceItemActivity activity;

  private StoreServiceItemClickListener(StoreServiceItemActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The analytics call runs first, so the click is recorded even if reloadData throws.
    VdsAgent.onClick(this, view);
    activity.reloadData(view);
  }

  public static View.OnClickListener create(StoreServiceItemActivity activity) {
    return new StoreServiceItemClickListener(activity);
  }
}
