/*
 * Adapts UsageDetailsPresenter.showCancelResult to an RxJava Action1 for the cancel-order success
 * path: each emitted value is cast to CancelOrderBean and passed with the presenter bound at
 * create.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.CancelOrderBean;

import rx.functions.Action1;

final class CancelOrderSuccessAction implements Action1 {
  private final UsageDetailsPresenter presenter;

  private CancelOrderSuccessAction(UsageDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(UsageDetailsPresenter presenter) {
    return new CancelOrderSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    // A value of any other type throws ClassCastException here.
    UsageDetailsPresenter.showCancelResult(presenter, (CancelOrderBean) value);
  }
}
