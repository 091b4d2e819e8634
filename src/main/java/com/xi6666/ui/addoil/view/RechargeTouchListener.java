/*
 * Hands every touch to PackageRechargeActivity.onRootTouch and returns its boolean, which tells
 * Android whether the event was consumed. Instances can be made only through create.
 */
package com.xi6666.ui.addoil.view;

import android.view.MotionEvent;
import android.view.View;

final class RechargeTouchListener implements View.OnTouchListener {
  private final PackageRechargeActivity activity;

  private RechargeTouchListener(PackageRechargeActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(PackageRechargeActivity activity) {
    return new RechargeTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return activity.onRootTouch(view, motionEvent);
  }
}
