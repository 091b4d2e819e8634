/*
 * Gives ButterKnife the binding step for a PromotionDialogFrg: it builds a
 * PromotionDialogFrgBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionDialogFrg_ViewBinder implements ViewBinder<PromotionDialogFrg> {
  @Override
  public Unbinder bind(Finder finder, PromotionDialogFrg target, Object source) {
    return new PromotionDialogFrgBinder<>(target, finder, source);
  }
}
