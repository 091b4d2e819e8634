package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;

/**
 * Add-image click handler that calls selectFrontSide on the activity. Instances come only from
 * create.
 */
final class CloseFrontImageListener implements AddPictureView.AddImgOnclickListener {
  private final HandleOilCardActivity activity;

  private CloseFrontImageListener(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override public void onAddImageClick() {
    activity.selectFrontSide();
  }

  public static AddPictureView.AddImgOnclickListener create(HandleOilCardActivity activity) {
    return new CloseFrontImageListener(activity);
  }
}
