/*
 * ButterKnife binder for AllBrandAdapter's group holder. bind hands the holder, finder and source
 * to a new GroupViewHolderUnbinder and returns it.
 */
package com.xi6666.classification.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllBrandAdapter$GroupViewHolder_ViewBinder implements ViewBinder<AllBrandAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AllBrandAdapter.GroupViewHolder target, Object source) {
    return new GroupViewHolderUnbinder<>(target, finder, source);
  }
}
