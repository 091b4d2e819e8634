/*
 * ButterKnife binding for the special-goods holder: each bind call returns a new
 * HomeHeadSpecialGoodsViewHolderUnbinder, built on that target and source.
 */
package com.xi6666.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHeadSpecialGoodsAdapter$ViewHodler_ViewBinder implements ViewBinder<HomeHeadSpecialGoodsAdapter.ViewHodler> {
  @Override public Unbinder bind(Finder finder,
      HomeHeadSpecialGoodsAdapter.ViewHodler target, Object source) {
    return new HomeHeadSpecialGoodsViewHolderUnbinder<>(target, finder, source);
  }
}
