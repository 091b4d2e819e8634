/*
 * Routes a click on a row's edit control to the adapter's onEditClick together with the row
 * position stored at creation, after first reporting the click to the analytics agent.
 */
package com.xi6666.cardbag.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IllageEditClickListener implements View.OnClickListener {
  private final IllageAdapter adapter;
  /**
   * Never changes after construction, so it reflects the row at binding time.
   */
  private final int position;

  private IllageEditClickListener(IllageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override @Instrumented public void onClick(View view) {
    // GrowingIO click tracking
    VdsAgent.onClick(this, view);
    adapter.onEditClick(position, view);
  }

  public static View.OnClickListener create(IllageAdapter adapter, int position) {
    return new IllageEditClickListener(adapter, position);
  }
}
