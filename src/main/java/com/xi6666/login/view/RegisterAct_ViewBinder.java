/*
 * Binds a RegisterAct for ButterKnife by building a RegisterActBinder, whose returned Unbinder
 * later clears those bindings.
 */
package com.xi6666.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterAct_ViewBinder implements ViewBinder<RegisterAct> {
  @Override public Unbinder bind(Finder finder, RegisterAct target, Object source) {
    return new RegisterActBinder<>(target, finder, source);
  }
}
