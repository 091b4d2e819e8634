/*
 * Click listener bound to one NaviChoiceDialog. Each click is first reported to VdsAgent and then
 * passed to the dialog's onDismissClick with the clicked view. Instances are built only through
 * create.
 */
package com.xi6666.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NaviChoiceDismissClickListener implements View.OnClickListener {
  private final NaviChoiceDialog dialog;

  private NaviChoiceDismissClickListener(NaviChoiceDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(NaviChoiceDialog dialog) {
    return new NaviChoiceDismissClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onDismissClick(view);
  }
}
