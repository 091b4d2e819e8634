/*
 * Reports a click on a row's share control to the analytics agent, then calls the adapter's
 * onShareClick with the position saved at creation and the clicked view.
 */
package com.xi6666.cardbag.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IllageShareClickListener implements View.OnClickListener {
  private final IllageAdapter adapter;
  /**
   * Read-only after construction; it is the position the row had when the listener was made.
   */
  private final int position;

  private IllageShareClickListener(IllageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override @Instrumented public void onClick(View view) {
    // GrowingIO click tracking
    VdsAgent.onClick(this, view);
    adapter.onShareClick(position, view);
  }

  public static View.OnClickListener create(IllageAdapter adapter, int position) {
    return new IllageShareClickListener(adapter, position);
  }
}
