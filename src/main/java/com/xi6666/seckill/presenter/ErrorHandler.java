/*
 * Action1 adapter that casts each emitted value to ResponseBody and hands it to the presenter's
 * handleError; a value that is not a ResponseBody throws ClassCastException.
 */
package com.xi6666.seckill.presenter;

import okhttp3.ResponseBody;

import rx.functions.Action1;

final class ErrorHandler implements Action1{
  private final SecKillPresenter presenter;

  private ErrorHandler(SecKillPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SecKillPresenter presenter) {
    return new ErrorHandler(presenter);
  }

  @Override
  public void call(Object responseBody) {
        presenter.handleError((ResponseBody) responseBody);
  }
}
