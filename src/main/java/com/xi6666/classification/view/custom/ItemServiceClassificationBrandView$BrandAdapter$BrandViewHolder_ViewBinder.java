package com.xi6666.classification.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a brand image holder by creating its unbinder, which finds the image at once.
 */
public final class ItemServiceClassificationBrandView$BrandAdapter$BrandViewHolder_ViewBinder implements ViewBinder<ItemServiceClassificationBrandView.BrandAdapter.BrandViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, ItemServiceClassificationBrandView.BrandAdapter.BrandViewHolder target, Object source) {
    return new BrandViewHolderUnbinder<>(target, finder, source);
  }
}
