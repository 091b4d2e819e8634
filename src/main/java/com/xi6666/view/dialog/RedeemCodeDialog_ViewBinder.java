/*
 * Butter Knife entry point for RedeemCodeDialog. bind builds a RedeemCodeDialogUnbinder, which
 * looks up the views and attaches the listeners straight away, and returns it for a later unbind.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedeemCodeDialog_ViewBinder implements ViewBinder<com.xi6666.view.dialog.RedeemCodeDialog> {
  @Override
  public Unbinder bind(Finder finder, com.xi6666.view.dialog.RedeemCodeDialog target, Object source) {
    return new RedeemCodeDialogUnbinder<>(target, finder, source);
  }
}
