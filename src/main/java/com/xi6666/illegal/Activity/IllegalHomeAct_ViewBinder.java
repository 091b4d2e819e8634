/*
 * Lets ButterKnife bind an IllegalHomeAct by giving each call a new IllegalHomeActBinder, whose
 * Unbinder the caller keeps for release.
 */
package com.xi6666.illegal.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllegalHomeAct_ViewBinder implements ViewBinder<IllegalHomeAct> {
  @Override
  public Unbinder bind(Finder finder, IllegalHomeAct target, Object source) {
    return new IllegalHomeActBinder<>(target, finder, source);
  }
}
