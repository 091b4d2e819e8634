/*
 * Adapts UsageDetailsPresenter.onRequestFailed to an RxJava Action1: create binds a presenter, and
 * each emitted value is cast to Throwable and forwarded with it.
 */
package com.xi6666.illegal.see.mvp;

import rx.functions.Action1;

final class UsageDetailsErrorAction implements Action1 {
  private final UsageDetailsPresenter presenter;

  private UsageDetailsErrorAction(UsageDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(UsageDetailsPresenter presenter) {
    return new UsageDetailsErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    UsageDetailsPresenter.onRequestFailed(presenter, (Throwable) value);
  }
}
