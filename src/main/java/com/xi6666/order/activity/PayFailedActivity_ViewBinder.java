/*
 * Implements ButterKnife's ViewBinder for PayFailedActivity, returning an unbinder made from the
 * target activity, finder and source.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFailedActivity_ViewBinder implements ViewBinder<PayFailedActivity> {
  @Override 
  public Unbinder bind(Finder finder, final PayFailedActivity target, Object source) {
    return new PayFailedActivityUnbinder<>(target, finder, source);
  }
}
