/*
 * Checked-change listener for a QuanCunExplainDialog. Every change of the button's checked state
 * goes to VdsAgent.onCheckedChanged and then to the dialog's onCheckChanged with the same button
 * and the new state. create is the only way to build one.
 */
package com.xi6666.view.dialog;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuanCunExplainCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final QuanCunExplainDialog dialog;

  private QuanCunExplainCheckedListener(QuanCunExplainDialog dialog) {
    this.dialog = dialog;
  }

  public static CompoundButton.OnCheckedChangeListener create(QuanCunExplainDialog dialog) {
    return new QuanCunExplainCheckedListener(dialog);
  }

  @Override
  @Instrumented
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    VdsAgent.onCheckedChanged(this, button, isChecked);
    dialog.onCheckChanged(button, isChecked);
  }
}
