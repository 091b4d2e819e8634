/*
 * Connects the AddPictureView close-image callback to the activity. Each onCloseClick calls
 * clearFrontImage on the HandleOilCardInfoAct captured at creation.
 */
package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;


final class ClearFrontPicListener implements AddPictureView.CloseImageOnclickListener {
  private final HandleOilCardInfoAct activity;

  private ClearFrontPicListener(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static AddPictureView.CloseImageOnclickListener create(
      HandleOilCardInfoAct activity) {
    return new ClearFrontPicListener(activity);
  }

  @Override
  public void onCloseClick() {
    activity.clearFrontImage();
  }
}
