package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;

/**
 * Add-image click handler that calls selectBackSide on the activity. Instances come only from
 * create.
 */
final class CloseBackImageListener implements AddPictureView.AddImgOnclickListener {
  private final HandleOilCardActivity activity;

  private CloseBackImageListener(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override public void onAddImageClick() {
    activity.selectBackSide();
  }

  public static AddPictureView.AddImgOnclickListener create(HandleOilCardActivity activity) {
    return new CloseBackImageListener(activity);
  }
}
