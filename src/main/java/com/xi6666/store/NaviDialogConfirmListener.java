/*
 * Dialog button handler that logs each press through GrowingIO's VdsAgent and then passes the
 * dialog and the pressed button index to NaviActivity.onDialogConfirm. The private constructor
 * leaves create as the only way to build one.
 */
package com.xi6666.store;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NaviDialogConfirmListener implements DialogInterface.OnClickListener {
  private final NaviActivity activity;

  private NaviDialogConfirmListener(NaviActivity activity) {
    this.activity = activity;
  }

  @Override @Instrumented public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    activity.onDialogConfirm(dialog, which);
  }

  public static DialogInterface.OnClickListener create(NaviActivity activity) {
    return new NaviDialogConfirmListener(activity);
  }
}
