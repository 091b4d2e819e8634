/*
 * Butter Knife entry for LoginAct: bind hands the whole binding to a new LoginActBinder and
 * returns it as the Unbinder.
 */
package com.xi6666.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginAct_ViewBinder implements ViewBinder<LoginAct> {
  @Override
  public Unbinder bind(Finder finder, final LoginAct target, Object source) {
    return new LoginActBinder<>(target, finder, source);
  }
}
