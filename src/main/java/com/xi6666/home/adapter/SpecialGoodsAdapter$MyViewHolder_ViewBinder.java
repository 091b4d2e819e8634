/*
 * Bridges ButterKnife's ViewBinder contract to SpecialGoodsViewHolderUnbinder: bind hands over the
 * holder, Finder and view source, and the returned Unbinder does the lookups and later clears
 * them.
 */
package com.xi6666.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialGoodsAdapter$MyViewHolder_ViewBinder implements ViewBinder<SpecialGoodsAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder,
      SpecialGoodsAdapter.MyViewHolder target, Object source) {
    return new SpecialGoodsViewHolderUnbinder<>(target, finder, source);
  }
}
