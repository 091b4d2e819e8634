/*
 * Adapts UsageDetailsPresenter.onRequestError to an RxJava Action1: create binds a presenter, and
 * each emitted value is cast to Throwable and forwarded with it.
 */
package com.xi6666.illegal.see.mvp;

import rx.functions.Action1;

final class CancelOrderErrorAction implements Action1 {
  private final UsageDetailsPresenter presenter;

  private CancelOrderErrorAction(UsageDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(UsageDetailsPresenter presenter) {
    return new CancelOrderErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    UsageDetailsPresenter.onRequestError(presenter, (Throwable) value);
  }
}
