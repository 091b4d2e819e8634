/*
 * Binds the summary fragment's view by returning a MessageFragmentUnbinder, which performs the
 * lookup when it is constructed.
 */
package com.xi6666.message.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment target,
      Object source) {
    return new MessageFragmentUnbinder<>(target, finder, source);
  }
}
