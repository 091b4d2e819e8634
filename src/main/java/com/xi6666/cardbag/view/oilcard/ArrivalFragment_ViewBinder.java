/*
 * Binder for ArrivalFragment whose bind method passes target, finder and source to a new
 * ArrivalFragmentUnbinder and returns it.
 */
package com.xi6666.cardbag.view.oilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArrivalFragment_ViewBinder implements ViewBinder<ArrivalFragment> {
  @Override public Unbinder bind(Finder finder, ArrivalFragment target, Object source) {
    return new ArrivalFragmentUnbinder<>(target, finder, source);
  }
}
