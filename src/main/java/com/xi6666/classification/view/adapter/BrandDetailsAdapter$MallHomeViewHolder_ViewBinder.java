/*
 * Connects ButterKnife to BrandDetailsAdapter.MallHomeViewHolder: bind hands the target, finder
 * and source to a BrandDetailsViewHolderUnbinder, which looks up the views and is returned for
 * later unbinding.
 */
package com.xi6666.classification.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandDetailsAdapter$MallHomeViewHolder_ViewBinder implements ViewBinder<BrandDetailsAdapter.MallHomeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandDetailsAdapter.MallHomeViewHolder target, Object source) {
    return new BrandDetailsViewHolderUnbinder<>(target, finder, source);
  }
}
