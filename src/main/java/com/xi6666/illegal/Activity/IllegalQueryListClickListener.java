package com.xi6666.illegal.Activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that reports the click and forwards it to {@link IllegalQueryListActivity}.
 */
final class IllegalQueryListClickListener implements View.OnClickListener {
  private final IllegalQueryListActivity activity;

  /**
   * Private constructor: instances come only from create, each wrapping the given activity.
   */
  private IllegalQueryListClickListener(IllegalQueryListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(IllegalQueryListActivity activity) {
    return new IllegalQueryListClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The report comes before forwarding to onReloadClick, so the click is counted even if the
    // handler fails.
    VdsAgent.onClick(this,view);
	IllegalQueryListActivity.onReloadClick(activity, view);
  }
}
