/*
 * Creates an InstantRechargeUnbinder for the activity, finder and source, and returns it as the
 * Unbinder for this binding.
 */
package com.xi6666.ui.addoil.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InstantRechargeActivity_ViewBinder implements ViewBinder<InstantRechargeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final InstantRechargeActivity target, Object source) {
    return new InstantRechargeUnbinder<>(target, finder, source);
  }
}
