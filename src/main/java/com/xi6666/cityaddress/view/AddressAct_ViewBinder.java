/*
 * Each bind call creates a new AddressActUnbinder, which looks up the views at once and is
 * returned for unbinding.
 */
package com.xi6666.cityaddress.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressAct_ViewBinder implements ViewBinder<AddressAct> {
    @Override
    public Unbinder bind(Finder finder, AddressAct target, Object source) {
        return new AddressActUnbinder<>(target, finder, source);
    }
}
