/*
 * Action1 adapter that casts each emitted value to ResponseBody and passes it to the presenter's
 * handleSku2Detail; a value that is not a ResponseBody throws ClassCastException.
 */
package com.xi6666.seckill.presenter;

import okhttp3.ResponseBody;

import rx.functions.Action1;

final class Sku2DetailHandler implements Action1{
  private final SecKillPresenter presenter;

  private Sku2DetailHandler(SecKillPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SecKillPresenter presenter) {
    return new Sku2DetailHandler(presenter);
  }

  @Override
  public void call(Object responseBody) {
    presenter.handleSku2Detail((ResponseBody) responseBody);
  }
}
