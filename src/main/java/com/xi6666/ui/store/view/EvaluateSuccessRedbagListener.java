/*
 * Turns the RedbagDialog close callback into a call to EvaluateSuccessActivity.requestOrderInfo,
 * so closing that dialog triggers the activity's order info request; create is the only way to
 * build one.
 */
package com.xi6666.ui.store.view;

import com.xi6666.view.dialog.RedbagDialog;

final class EvaluateSuccessRedbagListener implements RedbagDialog.OnRedBagCloseListener {
  private final EvaluateSuccessActivity activity;

  private EvaluateSuccessRedbagListener(EvaluateSuccessActivity activity) {
    this.activity = activity;
  }

  public static RedbagDialog.OnRedBagCloseListener create(EvaluateSuccessActivity activity) {
    return new EvaluateSuccessRedbagListener(activity);
  }

  @Override
  public void onClose() {
    activity.requestOrderInfo();
  }
}
