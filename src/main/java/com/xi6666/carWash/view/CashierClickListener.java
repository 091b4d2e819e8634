/*
 * Click listener created through create for a CashierAct; each click is first reported to VdsAgent
 * and then forwarded, with its view, to the activity's onClicked method.
 */
package com.xi6666.carWash.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CashierClickListener implements View.OnClickListener {
  private final CashierAct activity;

  private CashierClickListener(CashierAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CashierAct activity) {
    return new CashierClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);
    activity.onClicked(view);
  }
}
