/*
 * Connects the AddPictureView add-image callback to the activity. Each tap on the back-image slot
 * calls setBackSideMode on the HandleOilCardInfoAct captured at creation.
 */
package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;


final class SelectBackPicListener implements AddPictureView.AddImgOnclickListener {
  private final HandleOilCardInfoAct activity;

  private SelectBackPicListener(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static AddPictureView.AddImgOnclickListener create(
      HandleOilCardInfoAct activity) {
    return new SelectBackPicListener(activity);
  }

  @Override
  public void onAddImageClick() {
    activity.setBackSideMode();
  }
}
