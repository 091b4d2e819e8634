/*
 * Butter Knife's entry for NoOilCardView: each bind call returns a new NoOilCardViewBinder made
 * from the target, finder and source.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoOilCardView_ViewBinder implements ViewBinder<NoOilCardView> {
  @Override
  public Unbinder bind(Finder finder, NoOilCardView target, Object source) {
    return new NoOilCardViewBinder<>(target, finder, source);
  }
}
