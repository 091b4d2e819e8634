/*
 * ButterKnife binding for the special-row holder: each bind call returns a new
 * HomeHeadSpecialViewHolderUnbinder, built on the target and source.
 */
package com.xi6666.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHeadSpecialAdapter$MyViewHolder_ViewBinder implements ViewBinder<HomeHeadSpecialAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder,
      HomeHeadSpecialAdapter.MyViewHolder target, Object source) {
    return new HomeHeadSpecialViewHolderUnbinder<>(target, finder, source);
  }
}
