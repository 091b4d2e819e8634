/*
 * ButterKnife binder for MallHomeAdapter's holder. bind creates a MallHomeViewHolderUnbinder from
 * the holder, finder and source and returns it.
 */
package com.xi6666.classification.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallHomeAdapter$MallHomeViewHolder_ViewBinder implements ViewBinder<MallHomeAdapter.MallHomeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallHomeAdapter.MallHomeViewHolder target, Object source) {
    return new MallHomeViewHolderUnbinder<>(target, finder, source);
  }
}
