/*
 * Butter Knife view binder for PhoneLoginFrgm: bind passes the target, finder and source to a
 * PhoneLoginFrgmBinder and returns it as the Unbinder.
 */
package com.xi6666.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginFrgm_ViewBinder implements ViewBinder<PhoneLoginFrgm> {
  @Override
  public Unbinder bind(Finder finder, final PhoneLoginFrgm target, Object source) {
    return new PhoneLoginFrgmBinder<>(target, finder, source);
  }
}
