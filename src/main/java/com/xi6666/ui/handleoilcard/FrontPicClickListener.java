/*
 * Click listener for the front-side image. Each click goes first to the GrowingIO VdsAgent and
 * then to the static HandleOilCardInfoAct.onFrontImageClick, together with the activity captured
 * when the listener was created.
 */
package com.xi6666.ui.handleoilcard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class FrontPicClickListener implements View.OnClickListener {
  private final HandleOilCardInfoAct activity;

  private FrontPicClickListener(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HandleOilCardInfoAct activity) {
    return new FrontPicClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);HandleOilCardInfoAct.onFrontImageClick(activity, view);
  }
}
