/*
 * Connects ButterKnife's ViewBinder lookup to UsageRecordViewHolderBinding. bind builds one
 * binding for the holder, and the returned Unbinder later clears the holder's view fields.
 */
package com.xi6666.illegal.see.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsageRecordAdapter$UsageRecordViewHolder_ViewBinder implements ViewBinder<UsageRecordAdapter.UsageRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UsageRecordAdapter.UsageRecordViewHolder target, Object source) {
    return new UsageRecordViewHolderBinding<>(target, finder, source);
  }
}
