/*
 * Butter Knife entry point for the order activity; it delegates all view binding to
 * IllegaOrderActivityBinding and returns that as the unbinder.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;

public final class IllegaOrderActivity_ViewBinder implements butterknife.internal.ViewBinder<IllegaOrderActivity> {
  @Override 
  public Unbinder bind(butterknife.internal.Finder finder, IllegaOrderActivity target, Object source) {
    return new com.xi6666.ui.illegalquery.view.IllegaOrderActivityBinding<>(target, finder, source);
  }
}
