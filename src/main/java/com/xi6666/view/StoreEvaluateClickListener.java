/*
 * Click listener, obtained through create, that forwards each click to a StoreEvaluateAdapter's
 * onViewClick. The adapter is fixed when the listener is built.
 */
package com.xi6666.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreEvaluateClickListener implements View.OnClickListener {
  private final StoreDetialEvaluateView.StoreEvaluateAdapter adapter;

  private StoreEvaluateClickListener(StoreDetialEvaluateView.StoreEvaluateAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(StoreDetialEvaluateView.StoreEvaluateAdapter adapter) {
    return new StoreEvaluateClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is passed to VdsAgent.onClick before the adapter handles it.
    VdsAgent.onClick(this, view);
    this.adapter.onViewClick(view);
  }
}
