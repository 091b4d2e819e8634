/*
 * Adapts RedeemCodePresenter.showGeneratedCode to an RxJava Action1 for the generate path: each
 * emitted value is cast to GenerateRedeemCodeBean and passed with the presenter bound at create.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.GenerateRedeemCodeBean;

import rx.functions.Action1;

final class RedeemCodeGenerateAction implements Action1 {
  private final RedeemCodePresenter presenter;

  private RedeemCodeGenerateAction(RedeemCodePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RedeemCodePresenter presenter) {
    return new RedeemCodeGenerateAction(presenter);
  }

  @Override
  public void call(Object value) {
    RedeemCodePresenter.showGeneratedCode(presenter, (GenerateRedeemCodeBean) value);
  }
}
