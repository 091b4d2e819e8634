/*
 * Lets ButterKnife bind a SelectImageView by wrapping the target, finder and source in a
 * SelectImageViewUnbinder returned as its Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectImageView_ViewBinder implements ViewBinder<SelectImageView> {
  @Override
  public Unbinder bind(Finder finder, SelectImageView target, Object source) {
    return new SelectImageViewUnbinder<>(target, finder, source);
  }
}
