package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for RedPackageOpenActivity, returning a binder object built
 * from the target activity, finder and source.
 */
public final class RedPackageOpenActivity_ViewBinder implements ViewBinder<RedPackageOpenActivity> {
  @Override 
  public Unbinder bind(Finder finder, final RedPackageOpenActivity target, Object source) {
    return new RedPackageOpenActivityBinder<>(target, finder, source);
  }
}
