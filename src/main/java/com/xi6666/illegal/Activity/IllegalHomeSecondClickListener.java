package com.xi6666.illegal.Activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that reports the click and forwards it to {@link IllegalHomeAct}.
 */
final class IllegalHomeSecondClickListener implements View.OnClickListener {
  /**
   * Held strongly, so the activity stays reachable while any view still holds this listener.
   */
  private final IllegalHomeAct activity;

  private IllegalHomeSecondClickListener(IllegalHomeAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(IllegalHomeAct activity) {
    return new IllegalHomeSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before onRetryClick runs, so it is recorded even if that handler
    // fails.
    VdsAgent.onClick(this,view);
	activity.onRetryClick(view);
  }
}
