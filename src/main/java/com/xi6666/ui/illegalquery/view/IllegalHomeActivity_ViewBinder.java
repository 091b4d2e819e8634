/*
 * Butter Knife entry point for the query home activity; it delegates all view binding to
 * IllegalHomeActivityBinding and returns that as the unbinder.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;

public final class IllegalHomeActivity_ViewBinder implements butterknife.internal.ViewBinder<IllegalHomeActivity> {
  @Override 
  public Unbinder bind(butterknife.internal.Finder finder, IllegalHomeActivity target, Object source) {
    return new com.xi6666.ui.illegalquery.view.IllegalHomeActivityBinding<>(target, finder, source);
  }
}
