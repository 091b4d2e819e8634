/*
 * Reports each click to the analytics agent and then passes the clicked view to the adapter's
 * onClick; no position is captured, so the adapter receives only the view.
 */
package com.xi6666.cardbag.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IllageClickListener implements View.OnClickListener {
  private final IllageAdapter adapter;

  private IllageClickListener(IllageAdapter adapter) {
    this.adapter = adapter;
  }

  @Override @Instrumented public void onClick(View view) {
    // GrowingIO click tracking
    VdsAgent.onClick(this, view);
    adapter.onClick(view);
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static View.OnClickListener create(IllageAdapter adapter) {
    return new IllageClickListener(adapter);
  }
}
