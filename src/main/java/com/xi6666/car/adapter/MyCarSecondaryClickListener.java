/*
 * Remembers the list position given to create. On a click it reports to the analytics agent first,
 * then forwards the position and tapped view to the adapter's onSecondaryClick. The private
 * constructor leaves create as the only factory.
 */
package com.xi6666.car.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyCarSecondaryClickListener implements View.OnClickListener {
  private final MyCarAdapter adapter;

  private final int position;

  private MyCarSecondaryClickListener(MyCarAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onSecondaryClick(position, view);
  }

  public static View.OnClickListener create(MyCarAdapter adapter, int position) {
    return new MyCarSecondaryClickListener(adapter, position);
  }
}
