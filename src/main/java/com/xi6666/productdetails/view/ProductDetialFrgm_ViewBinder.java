/*
 * ButterKnife entry point for ProductDetialFrgm. bind performs the lookups by constructing a
 * ProductDetialFrgmUnbinder and returns it for a later unbind call.
 */
package com.xi6666.productdetails.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetialFrgm_ViewBinder implements ViewBinder<ProductDetialFrgm> {
  @Override public Unbinder bind(Finder finder, final ProductDetialFrgm target, Object source) {
    return new ProductDetialFrgmUnbinder<>(target, finder, source);  }
}
