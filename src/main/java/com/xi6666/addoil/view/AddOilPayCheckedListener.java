/*
 * Turns a CompoundButton checked-change event into a call to AddOilPayAct.onAgreementChecked, and
 * reports the event to the GrowingIO agent before forwarding it.
 */
package com.xi6666.addoil.view;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddOilPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final AddOilPayAct activity;

  /**
   * The constructor is private, so instances come only from create; each one keeps a reference to
   * its activity for as long as the listener object lives.
   */
  private AddOilPayCheckedListener(AddOilPayAct activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(AddOilPayAct activity) {
    return new AddOilPayCheckedListener(activity);
  }

  @Override
  @Instrumented
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    VdsAgent.onCheckedChanged(this,buttonView,isChecked);
    activity.onAgreementChecked(buttonView, isChecked);
  }
}
