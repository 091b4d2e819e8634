package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for OilPriceView. It hands binding to OilPriceViewBinder.
 */
public final class OilPriceView_ViewBinder implements ViewBinder<OilPriceView> {
  @Override
  public Unbinder bind(final Finder finder, final OilPriceView target, Object source) {
    return new OilPriceViewBinder<>(target, finder, source);
  }
}
