/*
 * Binds the detail fragment's views by returning a MessageDetialFrgmUnbinder, whose constructor
 * does the lookups.
 */
package com.xi6666.message.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetialFrgm_ViewBinder implements ViewBinder<MessageDetialFrgm> {
  @Override
  public Unbinder bind(Finder finder, MessageDetialFrgm target,
      Object source) {
    return new MessageDetialFrgmUnbinder<>(target, finder, source);
  }
}
