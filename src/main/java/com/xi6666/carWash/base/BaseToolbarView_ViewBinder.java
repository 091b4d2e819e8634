/*
 * Binding entry for BaseToolbarView and its subclasses: bind returns an unbinder that looks up all
 * toolbar views at once.
 */
package com.xi6666.carWash.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseToolbarView_ViewBinder implements ViewBinder<BaseToolbarView> {
  @Override
  public Unbinder bind(Finder finder, BaseToolbarView target, Object source) {
    return new BaseToolbarViewUnbinder<>(target, finder, source);
  }
}
