/*
 * Routes a click to StoreFragment.onRefreshClick, first passing this listener and the view to
 * VdsAgent.onClick; the fragment is fixed at creation through the static create factory.
 */
package com.xi6666.ui.store.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreFragmentClickListener implements View.OnClickListener {
  private final StoreFragment fragment;

  private StoreFragmentClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreFragment fragment) {
    return new StoreFragmentClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    fragment.onRefreshClick(view);
  }
}
