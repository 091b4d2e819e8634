package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for BaseSearchToolbarView and the screens built on it.
 */
public final class BaseSearchToolbarView_ViewBinder implements ViewBinder<BaseSearchToolbarView> {
  @Override
  public Unbinder bind(Finder finder, final BaseSearchToolbarView target, Object source) {
    return new SearchToolbarViewBinding<>(target, finder, source);
  }
}
