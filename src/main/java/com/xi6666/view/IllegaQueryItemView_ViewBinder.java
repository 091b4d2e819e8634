/*
 * ButterKnife's ViewBinder for IllegaQueryItemView: bind hands the target, finder and source to an
 * IllegaQueryItemViewBinder, which does the view lookups and the click wiring.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllegaQueryItemView_ViewBinder implements ViewBinder<IllegaQueryItemView> {
  @Override
  public Unbinder bind(Finder finder, IllegaQueryItemView target, Object source) {
    return new IllegaQueryItemViewBinder<>(target, finder, source);
  }
}
