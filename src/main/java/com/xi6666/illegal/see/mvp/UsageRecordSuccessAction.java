/*
 * Adapts UsageRecordPresenter.showUsageRecords to an RxJava Action1 for the records success path:
 * each emitted value is cast to UsageRecordBean and passed with the presenter bound at create.
 */
package com.xi6666.illegal.see.mvp;

import com.xi6666.illegal.see.bean.UsageRecordBean;

import rx.functions.Action1;

final class UsageRecordSuccessAction implements Action1 {
  private final UsageRecordPresenter presenter;

  private UsageRecordSuccessAction(UsageRecordPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(UsageRecordPresenter presenter) {
    return new UsageRecordSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    UsageRecordPresenter.showUsageRecords(presenter, (UsageRecordBean) value);
  }
}
