/*
 * Butter Knife's entry for BaseDialog: each bind call returns a new BaseDialogBinder made from the
 * target, finder and source.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseDialog_ViewBinder implements ViewBinder<BaseDialog> {
  @Override
  public Unbinder bind(Finder finder, BaseDialog target, Object source) {
    return new BaseDialogBinder<>(target, finder, source);
  }
}
