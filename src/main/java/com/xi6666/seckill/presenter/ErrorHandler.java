package com.xi6666.seckill.presenter;

import a.ac;

import rx.c.b_2;

/**
 * Forwards every value to handleError, which toasts its "info" field.
 */
final class ErrorHandler implements b_2{
  private final SecKillPresenter presenter;

  private ErrorHandler(SecKillPresenter presenter) {
    this.presenter = presenter;
  }

  public static b_2 create(SecKillPresenter presenter) {
    return new ErrorHandler(presenter);
  }

  @Override
  public void call(Object responseBody) {
        presenter.handleError((ac) responseBody);
  }
}
