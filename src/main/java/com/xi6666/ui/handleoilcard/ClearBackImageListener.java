/*
 * Turns the picture view's close-image callback into a call to clearBackImage on the activity. The
 * private constructor leaves create as the only way to build one.
 */
package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;

final class ClearBackImageListener implements AddPictureView.CloseImageOnclickListener {
  private final HandleOilCardActivity activity;

  private ClearBackImageListener(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override public void onCloseClick() {
    activity.clearBackImage();
  }

  public static AddPictureView.CloseImageOnclickListener create(HandleOilCardActivity activity) {
    return new ClearBackImageListener(activity);
  }
}
