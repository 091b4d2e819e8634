/*
 * Binder for OilRechargeDetailsAct whose bind method passes target, finder and source to a new
 * OilRechargeDetailsUnbinder and returns it as the Unbinder.
 */
package com.xi6666.cardbag.view.oilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OilRechargeDetailsAct_ViewBinder implements ViewBinder<OilRechargeDetailsAct> {
  @Override public Unbinder bind(Finder finder, OilRechargeDetailsAct target, Object source) {
    return new OilRechargeDetailsUnbinder<>(target, finder, source);
  }
}
