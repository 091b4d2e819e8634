/*
 * ButterKnife's entry point for StoreTechnicianTeamItemView: bind builds a
 * StoreTechnicianTeamItemViewBinder from the given target, finder and source and returns it as the
 * Unbinder.
 */
package com.xi6666.store.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreTechnicianTeamItemView_ViewBinder implements ViewBinder<StoreTechnicianTeamItemView> {
  @Override public Unbinder bind(Finder finder,
      StoreTechnicianTeamItemView target, Object source) {
    return new StoreTechnicianTeamItemViewBinder<>(target, finder, source);
  }
}
