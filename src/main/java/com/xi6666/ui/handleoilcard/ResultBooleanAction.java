package com.xi6666.ui.handleoilcard;

import java.lang.invoke.LambdaForm$Hidden;

final class ResultBooleanAction implements rx.c.b_2 {
  private final HandleOilCardInfoAct activity;

  private ResultBooleanAction(HandleOilCardInfoAct activity) {
    this.activity = activity;
  }

  public static rx.c.b_2 create(HandleOilCardInfoAct activity) {
    return new ResultBooleanAction(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object booleanResult) {
    // The value is cast to Boolean, so any other type throws ClassCastException before
    // handleResult runs.
    activity.handleResult((Boolean) booleanResult);
  }
}
