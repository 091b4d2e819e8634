/*
 * Binds a PersonalAddressListAdapter.ViewHolder by building a PersonalAddressViewHolderUnbinder
 * from the target, finder and source, and returns it as the Unbinder.
 */
package com.xi6666.address.fragment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalAddressListAdapter$ViewHolder_ViewBinder implements ViewBinder<PersonalAddressListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonalAddressListAdapter.ViewHolder target, Object source) {
    return new PersonalAddressViewHolderUnbinder<>(target, finder, source);
  }
}
