/*
 * ButterKnife entry point for ProductDetailsAct. bind builds a ProductDetailsActUnbinder, whose
 * constructor performs every lookup, and returns it so the caller can release the bindings later.
 */
package com.xi6666.productdetails.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsAct_ViewBinder implements ViewBinder<ProductDetailsAct> {
  @Override public Unbinder bind(Finder finder, final ProductDetailsAct target, Object source) {
    return new ProductDetailsActUnbinder<>(target, finder, source);  }
}
