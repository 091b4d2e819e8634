/*
 * Binds the detail adapter's row holder by handing the finder, holder and source to
 * MessageDtialViewHolderUnbinder, whose constructor fills the holder's view fields.
 */
package com.xi6666.message.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDtialAdapter$ViewHolder_ViewBinder implements ViewBinder<MessageDtialAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageDtialAdapter.ViewHolder target,
      Object source) {
    return new MessageDtialViewHolderUnbinder<>(target, finder, source);
  }
}
