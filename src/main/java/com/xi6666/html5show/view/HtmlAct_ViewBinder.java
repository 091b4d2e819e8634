/*
 * Butter Knife entry point for HtmlAct: bind passes the target, finder and source to
 * HtmlActViewBinding and returns it as the Unbinder.
 */
package com.xi6666.html5show.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HtmlAct_ViewBinder implements ViewBinder<HtmlAct> {

  @Override
  public Unbinder bind(final Finder finder, HtmlAct target, Object source) {
    return new HtmlActViewBinding<>(target, finder, source);
  }
}
