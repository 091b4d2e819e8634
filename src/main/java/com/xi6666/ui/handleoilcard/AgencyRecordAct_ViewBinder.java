/*
 * Butter Knife view binder for AgencyRecordAct; bind returns a new AgencyRecordActUnbinder built
 * from the target, finder and source.
 */
package com.xi6666.ui.handleoilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyRecordAct_ViewBinder implements ViewBinder<AgencyRecordAct> {
  @Override
  public Unbinder bind(Finder finder, AgencyRecordAct target, Object source) {
    return new AgencyRecordActUnbinder<>(target, finder, source);
  }
}
