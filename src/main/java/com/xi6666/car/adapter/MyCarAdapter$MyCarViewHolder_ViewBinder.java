/*
 * Supplies the Butter Knife ViewBinder for MyCarAdapter.MyCarViewHolder: bind wraps the target
 * holder, finder and source in a new MyCarViewHolderUnbinder and returns it.
 */
package com.xi6666.car.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCarAdapter$MyCarViewHolder_ViewBinder implements ViewBinder<MyCarAdapter.MyCarViewHolder> {

  @Override
  public Unbinder bind(Finder finder, MyCarAdapter.MyCarViewHolder target, Object source) {
    return new MyCarViewHolderUnbinder<>(target, finder, source);
  }
}
