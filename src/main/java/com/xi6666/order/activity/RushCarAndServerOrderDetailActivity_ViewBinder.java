/*
 * ButterKnife hook that binds a RushCarAndServerOrderDetailActivity by passing the target, finder
 * and source to a new RushCarAndServerOrderDetailActivityBinder, returned as its Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RushCarAndServerOrderDetailActivity_ViewBinder implements ViewBinder<RushCarAndServerOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RushCarAndServerOrderDetailActivity target,
      Object source) {
    return new RushCarAndServerOrderDetailActivityBinder<>(target, finder, source);
  }
}
