/*
 * ButterKnife's ViewBinder for IllegaOrderView: bind hands the target, finder and source to an
 * IllegaOrderViewBinder, which does the view lookups.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllegaOrderView_ViewBinder implements ViewBinder<IllegaOrderView> {
  @Override
  public Unbinder bind(Finder finder, IllegaOrderView target, Object source) {
    return new IllegaOrderViewBinder<>(target, finder, source);
  }
}
