/*
 * Connects the order view holder to MyViewHolderUnbinder. bind hands the holder, finder and source
 * view to its constructor, which fills the holder's view fields and returns the object that clears
 * them later.
 */
package com.xi6666.ui.illegalquery.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>  违章微查询订单viewholder的ViewBinder
 */
public final class IllegaOrderAdapter$MyViewHolder_ViewBinder implements ViewBinder<IllegaOrderAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final IllegaOrderAdapter.MyViewHolder target,
      Object source) {
    return new MyViewHolderUnbinder<>(target, finder, source);
  }
}
