package com.xi6666.ui.handleoilcard;

import android.widget.CompoundButton;

/**
 * Passes both the button and its new checked state to HandleOilCardActivity.updateCommitButtonColor. It is
 * built only through create.
 */
final class BackSideCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final HandleOilCardActivity activity;

  private BackSideCheckedListener(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    HandleOilCardActivity.updateCommitButtonColor(activity, button, isChecked);
  }

  public static CompoundButton.OnCheckedChangeListener create(HandleOilCardActivity activity) {
    return new BackSideCheckedListener(activity);
  }
}
