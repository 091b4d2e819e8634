/*
 * A ButterKnife binder for BrandCarAdapter's group view holder. bind passes the target, finder and
 * source to BrandGroupViewHolderUnbinder and returns it, so the holder can be unbound later.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandCarAdapter$GroupViewHolder_ViewBinder implements ViewBinder<BrandCarAdapter.GroupViewHolder> {

  @Override
  public Unbinder bind(Finder finder, BrandCarAdapter.GroupViewHolder target, Object source) {
    return new BrandGroupViewHolderUnbinder<>(target, finder, source);
  }
}
