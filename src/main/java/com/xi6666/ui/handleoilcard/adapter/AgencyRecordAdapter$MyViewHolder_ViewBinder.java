/*
 * ButterKnife ViewBinder for AgencyRecordAdapter.MyViewHolder. bind returns an
 * AgencyRecordViewHolderUnbinder, whose constructor fills the holder's view fields from source and
 * whose unbind clears them.
 */
package com.xi6666.ui.handleoilcard.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyRecordAdapter$MyViewHolder_ViewBinder implements ViewBinder<AgencyRecordAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AgencyRecordAdapter.MyViewHolder target,
      Object source) {
    return new AgencyRecordViewHolderUnbinder<>(target, finder, source);
  }
}
