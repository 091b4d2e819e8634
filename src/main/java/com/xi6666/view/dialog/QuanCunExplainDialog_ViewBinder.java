/*
 * Gives ButterKnife the binding step for a QuanCunExplainDialog: it builds a
 * QuanCunExplainDialogBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuanCunExplainDialog_ViewBinder implements ViewBinder<QuanCunExplainDialog> {
  @Override
  public Unbinder bind(Finder finder, QuanCunExplainDialog target, Object source) {
    return new QuanCunExplainDialogBinder<>(target, finder, source);
  }
}
