/*
 * Butter Knife binder for the color adapter's view holder. bind hands the holder, finder and
 * source to ProductColorViewHolderUnbinder, which fills the button field and later clears it.
 */
package com.xi6666.productdetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductColorAdapter$MyViewHoler_ViewBinder implements ViewBinder<ProductColorAdapter.MyViewHoler> {
  @Override
  public Unbinder bind(Finder finder, ProductColorAdapter.MyViewHoler target, Object source) {
    return new ProductColorViewHolderUnbinder<>(target, finder, source);
  }
}
