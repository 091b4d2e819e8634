/*
 * Connects the AddPictureView add-image callback to the activity. Each tap on the front-image slot
 * calls setFrontSideMode on the HandleOilCardInfoAct captured at creation.
 */
package com.xi6666.ui.handleoilcard;

import com.xi6666.view.AddPictureView;


final class SelectFrontPicListener implements AddPictureView.AddImgOnclickListener {
  private final HandleOilCardInfoAct activity;

  private SelectFrontPicListener(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static AddPictureView.AddImgOnclickListener create(
      HandleOilCardInfoAct activity) {
    return new SelectFrontPicListener(activity);
  }

  @Override
  public void onAddImageClick() {
    activity.setFrontSideMode();
  }
}
