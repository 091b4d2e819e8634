/*
 * Implements ButterKnife's ViewBinder for OrderSeeLagerImgActivity, returning an unbinder built
 * from the activity, the finder and the source view.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSeeLagerImgActivity_ViewBinder implements ViewBinder<OrderSeeLagerImgActivity> {
  @Override 
  public Unbinder bind(Finder finder, final OrderSeeLagerImgActivity target, Object source) {
    return new OrderSeeLagerImgActivityUnbinder<>(target, finder, source);
  }
}
