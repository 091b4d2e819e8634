/*
 * Click listener for the tracking button, which appears when shipping_status is positive. It keeps
 * the adapter and row position from bind time, reports each click to the GrowingIO VdsAgent, then
 * calls openTrackingPage for that row.
 */
package com.xi6666.ui.handleoilcard.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class TrackingClickListener implements View.OnClickListener {
  private final AgencyRecordAdapter adapter;

  private final int position;

  private TrackingClickListener(AgencyRecordAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AgencyRecordAdapter adapter, int position) {
    return new TrackingClickListener(adapter, position);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);adapter.openTrackingPage(position, view);
  }
}
