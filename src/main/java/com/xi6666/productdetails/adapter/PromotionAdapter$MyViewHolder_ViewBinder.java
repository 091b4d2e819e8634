/*
 * Butter Knife binder for the promotion row holder. bind hands the holder, finder and source to
 * PromotionViewHolderUnbinder, which fills its four view fields and later clears them.
 */
package com.xi6666.productdetails.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionAdapter$MyViewHolder_ViewBinder implements ViewBinder<PromotionAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PromotionAdapter.MyViewHolder target, Object source) {
    return new PromotionViewHolderUnbinder<>(target, finder, source);
  }
}
