package com.xi6666.carWash.view.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks to the owning toolbar view's onRightClick, reporting each click to
 * GrowingIO's VdsAgent first.
 */
final class SearchToolbarClickListener implements View.OnClickListener {
  private final BaseSearchToolbarView toolbarView;

  private SearchToolbarClickListener(BaseSearchToolbarView toolbarView) {
    this.toolbarView = toolbarView;
  }

  public static View.OnClickListener create(BaseSearchToolbarView toolbarView) {
    return new SearchToolbarClickListener(toolbarView);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    toolbarView.onRightClick(view);
  }
}
