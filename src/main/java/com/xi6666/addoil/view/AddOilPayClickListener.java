/*
 * Forwards clicks on the view it is set on to AddOilPayAct.openCouponList, after reporting each
 * click to the GrowingIO agent.
 */
package com.xi6666.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddOilPayClickListener implements View.OnClickListener {
  private final AddOilPayAct activity;

  private AddOilPayClickListener(AddOilPayAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AddOilPayAct activity) {
    return new AddOilPayClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The report comes first, so the event is recorded even if openCouponList throws.
    VdsAgent.onClick(this,view);
    activity.openCouponList(view);
  }
}
