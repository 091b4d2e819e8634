/*
 * Click listener that reports the click to VdsAgent and then forwards it to
 * AddOilServerDialog.onCloseClick, which dismisses the dialog. Instances come only from create,
 * since the constructor is private.
 */
package com.xi6666.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DismissClickListener implements View.OnClickListener {
  private final AddOilServerDialog dialog;

  private DismissClickListener(AddOilServerDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AddOilServerDialog dialog) {
    return new DismissClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onCloseClick(view);
  }
}
