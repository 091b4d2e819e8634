/*
 * Adapts RedeemCodePresenter.onRequestFailed to an RxJava Action1: create binds a presenter, and
 * each emitted value is cast to Throwable and forwarded.
 */
package com.xi6666.illegal.see.mvp;

import rx.functions.Action1;

final class RedeemCodeErrorAction implements Action1 {
  private final RedeemCodePresenter presenter;

  private RedeemCodeErrorAction(RedeemCodePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RedeemCodePresenter presenter) {
    return new RedeemCodeErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    RedeemCodePresenter.onRequestFailed(presenter, (Throwable) value);
  }
}
