package com.xi6666.seckill.presenter;

import a.ac;

import rx.c.b_2;

/**
 * Forwards each value to handleSku2Detail. It sits in this package so it can reach that
 * package-private method.
 */
final class Sku2DetailHandler implements b_2{
  private final SecKillPresenter presenter;

  private Sku2DetailHandler(SecKillPresenter presenter) {
    this.presenter = presenter;
  }

  public static b_2 create(SecKillPresenter presenter) {
    return new Sku2DetailHandler(presenter);
  }

  @Override
  public void call(Object responseBody) {
    presenter.handleSku2Detail((ac) responseBody);
  }
}
