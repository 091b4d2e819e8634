/*
 * Butter Knife entry point for NotAlreadyViewHolder. Each bind creates an
 * OilCardNotAlreadyViewHolderUnbinder that looks up the row's TextView and can later clear it.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OilCardNotAlreadyAdapter$NotAlreadyViewHolder_ViewBinder
    implements ViewBinder<OilCardNotAlreadyAdapter.NotAlreadyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OilCardNotAlreadyAdapter.NotAlreadyViewHolder target, Object source) {
    return new OilCardNotAlreadyViewHolderUnbinder<>(target, finder, source);
  }
}
