/*
 * Binding entry for PersonalAddressFrgm: builds the unbinder, which binds in its constructor, and
 * returns it for later unbind.
 */
package com.xi6666.address.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalAddressFrgm_ViewBinder implements ViewBinder<PersonalAddressFrgm> {
  @Override
  public Unbinder bind(Finder finder, PersonalAddressFrgm target, Object source) {
    return new PersonalAddressFrgmUnbinder<>(target, finder, source);
  }
}
