/*
 * RxJava Action1 that casts each emitted value to Boolean and passes it, with the captured
 * activity, to HandleOilCardInfoAct.onStoragePermissionResult. A value that is not a Boolean
 * throws ClassCastException.
 */
package com.xi6666.ui.handleoilcard;


final class ResultBooleanAction implements rx.functions.Action1 {
  private final HandleOilCardInfoAct activity;

  private ResultBooleanAction(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(HandleOilCardInfoAct activity) {
    return new ResultBooleanAction(activity);
  }

  @Override
  public void call(Object booleanResult) {
    HandleOilCardInfoAct.onStoragePermissionResult(activity, (Boolean) booleanResult);
  }
}
