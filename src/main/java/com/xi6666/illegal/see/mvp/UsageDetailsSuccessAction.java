/*
 * Adapts UsageDetailsPresenter.showUsageDetails to an RxJava Action1 for the details success path:
 * each emitted value is cast to UsageDetailsBean and passed with the presenter bound at create.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.UsageDetailsBean;

import rx.functions.Action1;

final class UsageDetailsSuccessAction implements Action1 {
  private final UsageDetailsPresenter presenter;

  private UsageDetailsSuccessAction(UsageDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(UsageDetailsPresenter presenter) {
    return new UsageDetailsSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    UsageDetailsPresenter.showUsageDetails(presenter, (UsageDetailsBean) value);
  }
}
