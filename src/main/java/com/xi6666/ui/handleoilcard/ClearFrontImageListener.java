package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;

/**
 * Close-image handler that calls clearFrontImage on the activity. Instances come only from
 * create.
 */
final class ClearFrontImageListener implements AddPictureView.CloseImageOnclickListener {
  private final HandleOilCardActivity activity;

  private ClearFrontImageListener(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override public void onCloseClick() {
    activity.clearFrontImage();
  }

  public static AddPictureView.CloseImageOnclickListener create(HandleOilCardActivity activity) {
    return new ClearFrontImageListener(activity);
  }
}
