/*
 * Gives ButterKnife the binding step for a PromotionDialogAct: it builds a
 * PromotionDialogActBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionDialogAct_ViewBinder implements ViewBinder<PromotionDialogAct> {
  @Override
  public Unbinder bind(Finder finder, PromotionDialogAct target, Object source) {
    return new PromotionDialogActBinder<>(target, finder, source);
  }
}
