/*
 * Adapts IllegalRedeemCodePresenter.onRequestError to an RxJava Action1: create binds a presenter,
 * and each emitted value is cast to Throwable and forwarded with it.
 */
package com.xi6666.illegal.see.mvp;

import rx.functions.Action1;

final class IllegalRedeemCodeErrorAction implements Action1 {
  private final IllegalRedeemCodePresenter presenter;

  private IllegalRedeemCodeErrorAction(IllegalRedeemCodePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(IllegalRedeemCodePresenter presenter) {
    return new IllegalRedeemCodeErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    IllegalRedeemCodePresenter.onRequestError(presenter, (Throwable) value);
  }
}
