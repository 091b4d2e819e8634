/*
 * Adapts UsageRecordPresenter.onRequestFailed to an RxJava Action1: create binds a presenter, and
 * each emitted value is cast to Throwable and forwarded.
 */
package com.xi6666.illegal.see.mvp;

import rx.functions.Action1;

final class UsageRecordErrorAction implements Action1 {
  private final UsageRecordPresenter presenter;

  private UsageRecordErrorAction(UsageRecordPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(UsageRecordPresenter presenter) {
    return new UsageRecordErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    UsageRecordPresenter.onRequestFailed(presenter, (Throwable) value);
  }
}
