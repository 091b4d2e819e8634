/*
 * ButterKnife's ViewBinder for HandleTitleView: bind hands the target, finder and source to a
 * HandleTitleViewBinder, which does the view lookups.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandleTitleView_ViewBinder implements ViewBinder<HandleTitleView> {
  @Override
  public Unbinder bind(Finder finder, HandleTitleView target, Object source) {
    return new HandleTitleViewBinder<>(target, finder, source);
  }
}
