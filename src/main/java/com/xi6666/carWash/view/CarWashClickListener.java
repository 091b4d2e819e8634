/*
 * Click listener that reports each click to the VdsAgent analytics hook and then hands the clicked
 * view to CarWashAct.onViewClicked; instances come only from create.
 */
package com.xi6666.carWash.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CarWashClickListener implements View.OnClickListener {
  private final CarWashAct activity;

  private CarWashClickListener(CarWashAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CarWashAct activity) {
    return new CarWashClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);
    activity.onViewClicked(view);
  }
}
