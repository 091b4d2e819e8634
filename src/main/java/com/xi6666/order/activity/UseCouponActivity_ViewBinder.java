package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point; the coupon list and reload views are bound by the returned binder.
 */
public final class UseCouponActivity_ViewBinder implements ViewBinder<UseCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, final UseCouponActivity target, Object source) {
    return new UseCouponActivityBinder<>(target, finder, source);
  }
}
