package com.xi6666.ui.handleoilcard;

import rx.functions.Action1;

/**
 * Raw RxJava Action1 that receives a permission result and hands it to
 * HandleOilCardActivity.onPermissionResult.
 */
final class PermissionResultAction implements Action1 {
  private final HandleOilCardActivity activity;

  private PermissionResultAction(HandleOilCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object granted) {
    // The item is cast to Boolean, so any other emitted type throws ClassCastException.
    HandleOilCardActivity.onPermissionResult(activity, (Boolean) granted);
  }

  public static Action1 create(HandleOilCardActivity activity) {
    return new PermissionResultAction(activity);
  }
}
