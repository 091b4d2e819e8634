package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point; the returned binder holds this screen's views and its four clicks.
 */
public final class CashDeskActivity_ViewBinder implements ViewBinder<CashDeskActivity> {
  @Override
  public Unbinder bind(Finder finder, final CashDeskActivity target, Object source) {
    return new CashDeskActivityBinder<>(target, finder, source);
  }
}
