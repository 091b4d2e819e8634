/*
 * Butter Knife entry point for RedbagDialog. bind wraps the dialog, finder and source in a
 * RedbagDialogBinder and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedbagDialog_ViewBinder implements ViewBinder<com.xi6666.view.dialog.RedbagDialog> {
  @Override
  public Unbinder bind(Finder finder, com.xi6666.view.dialog.RedbagDialog target, Object source) {
    return new RedbagDialogBinder<>(target, finder, source);
  }
}
