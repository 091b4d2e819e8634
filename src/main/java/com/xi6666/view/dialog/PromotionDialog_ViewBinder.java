/*
 * Gives ButterKnife the binding step for a PromotionDialog: it builds a PromotionDialogBinder from
 * the target, finder and source and returns it.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionDialog_ViewBinder implements ViewBinder<PromotionDialog> {
  @Override
  public Unbinder bind(Finder finder, PromotionDialog target, Object source) {
    return new PromotionDialogBinder<>(target, finder, source);
  }
}
