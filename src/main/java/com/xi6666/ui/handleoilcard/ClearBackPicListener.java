/*
 * Connects the AddPictureView close-image callback to the activity. Each onCloseClick calls
 * clearBackImage on the HandleOilCardInfoAct captured at creation.
 */
package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;


final class ClearBackPicListener implements AddPictureView.CloseImageOnclickListener {
  private final HandleOilCardInfoAct activity;

  private ClearBackPicListener(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static AddPictureView.CloseImageOnclickListener create(
      HandleOilCardInfoAct activity) {
    return new ClearBackPicListener(activity);
  }

  @Override
  public void onCloseClick() {
    activity.clearBackImage();
  }
}
