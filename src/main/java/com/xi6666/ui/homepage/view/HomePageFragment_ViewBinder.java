/*
 * ButterKnife entry point: bind builds a HomePageFragmentUnbinder, which assigns the views at once
 * and is returned so they can be cleared later.
 */
package com.xi6666.ui.homepage.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment_ViewBinder implements ViewBinder<HomePageFragment> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment target, Object source) {
    return new HomePageFragmentUnbinder<>(target, finder, source);
  }
}
