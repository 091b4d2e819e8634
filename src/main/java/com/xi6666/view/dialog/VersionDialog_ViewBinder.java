/*
 * Butter Knife entry point for VersionDialog. bind builds a VersionDialogUnbinder, which finds the
 * views and attaches the listeners straight away, and returns it for a later unbind.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VersionDialog_ViewBinder implements ViewBinder<com.xi6666.view.dialog.VersionDialog> {
  @Override
  public Unbinder bind(Finder finder, com.xi6666.view.dialog.VersionDialog target, Object source) {
    return new VersionDialogUnbinder<>(target, finder, source);
  }
}
