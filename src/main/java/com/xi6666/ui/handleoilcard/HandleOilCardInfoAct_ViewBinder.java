/*
 * Butter Knife entry point for HandleOilCardInfoAct: bind passes the target, finder and source to
 * HandleOilCardInfoActBinder and returns that object as the Unbinder.
 */
package com.xi6666.ui.handleoilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandleOilCardInfoAct_ViewBinder implements ViewBinder<HandleOilCardInfoAct> {
  @Override
  public Unbinder bind(Finder finder, HandleOilCardInfoAct target, Object source) {
    return new HandleOilCardInfoActBinder<>(target, finder, source);
  }
}
