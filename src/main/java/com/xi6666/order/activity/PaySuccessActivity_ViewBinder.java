package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for PaySuccessActivity, returning an unbinder made from the
 * target activity, finder and source.
 */
public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override 
  public Unbinder bind(Finder finder, final PaySuccessActivity target, Object source) {
    return new PaySuccessActivityUnbinder<>(target, finder, source);
  }
}
