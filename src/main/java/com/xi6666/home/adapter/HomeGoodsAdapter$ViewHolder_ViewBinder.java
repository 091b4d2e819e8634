/*
 * Bridges ButterKnife's ViewBinder contract to HomeGoodsViewHolderUnbinder: bind hands over the
 * holder, Finder and view source, and the returned Unbinder does the lookups and later clears
 * them.
 */
package com.xi6666.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeGoodsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder,
      HomeGoodsAdapter.ViewHolder target, Object source) {
    return new HomeGoodsViewHolderUnbinder<>(target, finder, source);
  }
}
