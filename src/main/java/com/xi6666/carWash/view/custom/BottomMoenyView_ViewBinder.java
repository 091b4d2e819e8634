package com.xi6666.carWash.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for BottomMoenyView; returns the binding as its Unbinder.
 */
public final class BottomMoenyView_ViewBinder implements ViewBinder<BottomMoenyView> {
  @Override
  public Unbinder bind(Finder finder, final BottomMoenyView target, Object source) {
    return new BottomMoenyViewBinding<>(target, finder, source);
  }
}
