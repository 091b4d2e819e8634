/*
 * Click listener for items of the evaluate adapter. It keeps the position it was created for and,
 * after VdsAgent sees the click, calls the adapter's onItemClick with that position and the
 * clicked view.
 */
package com.xi6666.store.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreEvaluateAdapterClickListener implements View.OnClickListener {
  private final StoreEvaluateView.StoreEvaluateAdapter adapter;
  private final int position;

  private StoreEvaluateAdapterClickListener(StoreEvaluateView.StoreEvaluateAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    adapter.onItemClick(position, v);
  }

  public static View.OnClickListener create(StoreEvaluateView.StoreEvaluateAdapter adapter, int position) {
    return new StoreEvaluateAdapterClickListener(adapter, position);
  }
}
