/*
 * Holds the row and column captured when the listener is built. On a click it first reports the
 * tap to the analytics agent, then passes row, column and the tapped view to the adapter's
 * onItemClick.
 */
package com.xi6666.car.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BrandCarClickListener implements View.OnClickListener {
  private final BrandCarAdapter adapter;

  private final int row;

  private final int column;

  /**
   * The constructor is private, so instances come only from create.
   */
  private BrandCarClickListener(BrandCarAdapter adapter, int row, int column) {
    this.adapter = adapter;
    this.row = row;
    this.column = column;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onItemClick(row, column, view);
  }

  public static View.OnClickListener create(BrandCarAdapter adapter, int row, int column) {
    return new BrandCarClickListener(adapter, row, column);
  }
}
