/*
 * Builds the click listener IllegalHomeAct gets from create: each click is reported to VdsAgent
 * first and then passed to the activity's onBackClick.
 */
package com.xi6666.illegal.Activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener that reports the click and forwards it to {@link IllegalHomeAct}.
 */
final class IllegalHomeFirstClickListener implements View.OnClickListener {
  private final IllegalHomeAct activity;

  private IllegalHomeFirstClickListener(IllegalHomeAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(IllegalHomeAct activity) {
    return new IllegalHomeFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The report happens before onBackClick, so the click is recorded even if the back handler
    // throws.
    VdsAgent.onClick(this,view);
	activity.onBackClick(view);
  }
}
