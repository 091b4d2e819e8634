package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for CarWashSearchView; returns the binding as its Unbinder.
 */
public final class CarWashSearchView_ViewBinder implements ViewBinder<CarWashSearchView> {
  @Override
  public Unbinder bind(Finder finder, final CarWashSearchView target, Object source) {
    return new CarWashSearchViewBinding<>(target, finder, source);
  }
}
