/*
 * Butter Knife entry point for ReceiveSuccessFrg. bind wraps the target, finder and source in a
 * ReceiveSuccessFrgBinder and returns it as the Unbinder.
 */
package com.xi6666.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveSuccessFrg_ViewBinder implements ViewBinder<com.xi6666.view.dialog.ReceiveSuccessFrg> {
  @Override
  public Unbinder bind(Finder finder, com.xi6666.view.dialog.ReceiveSuccessFrg target,
      Object source) {
    return new ReceiveSuccessFrgBinder<>(target, finder, source);
  }
}
