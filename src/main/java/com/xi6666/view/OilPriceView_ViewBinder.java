/*
 * Butter Knife's entry for OilPriceView: each bind call returns a new OilPriceViewBinder made from
 * the target, finder and source.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OilPriceView_ViewBinder implements ViewBinder<OilPriceView> {
  @Override
  public Unbinder bind(Finder finder, OilPriceView target, Object source) {
    return new OilPriceViewBinder<>(target, finder, source);
  }
}
