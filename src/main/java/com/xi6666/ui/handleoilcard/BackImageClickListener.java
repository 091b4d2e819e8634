package com.xi6666.ui.handleoilcard;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to HandleOilCardActivity.openOilCardAgreement. The private
 * constructor leaves create as the only way to build one.
 */
final class BackImageClickListener implements View.OnClickListener {
  private final HandleOilCardActivity activity;

  private BackImageClickListener(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    HandleOilCardActivity.openOilCardAgreement(activity, view);
  }

  public static View.OnClickListener create(HandleOilCardActivity activity) {
    return new BackImageClickListener(activity);
  }
}
