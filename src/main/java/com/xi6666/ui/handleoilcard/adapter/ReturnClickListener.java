/*
 * Click listener for the arrival button on status-2 rows. It keeps the adapter and the row
 * position captured at bind time, reports each click to the GrowingIO VdsAgent, then calls
 * openOrderDetail with that position.
 */
package com.xi6666.ui.handleoilcard.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ReturnClickListener implements View.OnClickListener {
  private final AgencyRecordAdapter adapter;

  private final int position;

  private ReturnClickListener(AgencyRecordAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AgencyRecordAdapter adapter, int position) {
    return new ReturnClickListener(adapter, position);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);adapter.openOrderDetail(position, view);
  }
}
