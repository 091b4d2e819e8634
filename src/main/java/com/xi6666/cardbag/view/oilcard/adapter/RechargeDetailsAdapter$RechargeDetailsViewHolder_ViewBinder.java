/*
 * ButterKnife's binding entry for RechargeDetailsViewHolder: bind passes the holder, finder and
 * source to a new RechargeDetailsBinding and returns that object as the Unbinder.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a RechargeDetailsAdapter row through RechargeDetailsBinding.
 */
public final class RechargeDetailsAdapter$RechargeDetailsViewHolder_ViewBinder implements ViewBinder<RechargeDetailsAdapter.RechargeDetailsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RechargeDetailsAdapter.RechargeDetailsViewHolder target, Object source) {
    return new RechargeDetailsBinding<>(target, finder, source);
  }
}
