/*
 * Binds an AccountLoginFrgm by returning an AccountLoginBinder built from the target, the finder
 * and the source.
 */
package com.xi6666.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountLoginFrgm_ViewBinder implements ViewBinder<AccountLoginFrgm> {
  @Override
  public Unbinder bind(Finder finder, final AccountLoginFrgm target, Object source) {
    return new AccountLoginBinder<>(target, finder, source);
  }
}
