/*
 * bind builds a WashCardInfoViewHolderUnbinder from the holder, finder and source and returns it
 * as the Unbinder for that holder.
 */
package com.xi6666.cardbag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WashCardInfoAdapter$MyViewHolder_ViewBinder
  implements ViewBinder<WashCardInfoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      WashCardInfoAdapter.MyViewHolder target, Object source) {
    return new WashCardInfoViewHolderUnbinder<>(target, finder, source);
  }
}
