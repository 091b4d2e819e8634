/*
 * Butter Knife binder for the size adapter's view holder. bind hands the holder, finder and source
 * to ProductSizeViewHolderUnbinder, which fills the button field and later clears it.
 */
package com.xi6666.productdetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductSizeAdapter$MyViewHoler_ViewBinder implements ViewBinder<ProductSizeAdapter.MyViewHoler> {
  @Override
  public Unbinder bind(Finder finder, ProductSizeAdapter.MyViewHoler target, Object source) {
    return new ProductSizeViewHolderUnbinder<>(target, finder, source);
  }
}
