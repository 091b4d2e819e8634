/*
 * Connects StoreServiceItemActivity to ButterKnife: bind passes the target, finder and source to a
 * new StoreServiceItemActivityBinding and returns it as the Unbinder.
 */
package com.xi6666.evaluate.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for StoreServiceItemActivity.
 */
public final class StoreServiceItemActivity_ViewBinder implements ViewBinder<StoreServiceItemActivity> {
  @Override
  public Unbinder bind(Finder finder, StoreServiceItemActivity target, Object source) {
    return new StoreServiceItemActivityBinding<>(target, finder, source);
  }
}
