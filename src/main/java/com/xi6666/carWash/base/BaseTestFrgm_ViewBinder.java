/*
 * Binding entry for BaseTestFrgm: bind returns an unbinder whose constructor performs the view
 * lookup at once.
 */
package com.xi6666.carWash.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseTestFrgm_ViewBinder implements ViewBinder<BaseTestFrgm> {
  @Override public Unbinder bind(Finder finder, BaseTestFrgm target,
      Object source) {
    return new BaseTestFrgmUnbinder<>(target, finder, source);
  }
}
