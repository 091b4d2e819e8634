/*
 * Gives Butter Knife its binding entry point for a MyOilCardViewHolder: each bind call creates a
 * MyOilCardViewHolderUnbinder, which finds the row's views and wires their clicks.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOilCardListAdapter$MyOilCardViewHolder_ViewBinder
    implements ViewBinder<MyOilCardListAdapter.MyOilCardViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOilCardListAdapter.MyOilCardViewHolder target, Object source) {
    return new MyOilCardViewHolderUnbinder<>(target, finder, source);
  }
}
