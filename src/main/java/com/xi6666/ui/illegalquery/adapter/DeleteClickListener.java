/*
 * Click handler for one row of an order list. It keeps the adapter and the position from bind
 * time, reports each click to the GrowingIO VdsAgent, and then calls the adapter's delete callback
 * with that position.
 */
package com.xi6666.ui.illegalquery.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DeleteClickListener implements View.OnClickListener {
  private final IllegaOrderAdapter adapter;
  private final int position;

  private DeleteClickListener(IllegaOrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to the analytics agent before the adapter acts on it.
    VdsAgent.onClick(this, view);
    adapter.onDeleteClick(position, view);
  }

  public static View.OnClickListener create(IllegaOrderAdapter adapter, int position) {
    return new DeleteClickListener(adapter, position);
  }
}
