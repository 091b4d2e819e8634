/*
 * Each bind call makes a fresh CityAddressActUnbinder, which resolves the two views immediately
 * and is returned so the caller can unbind later.
 */
package com.xi6666.cityaddress.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityAddressAct_ViewBinder implements ViewBinder<CityAddressAct> {
    @Override
    public Unbinder bind(Finder finder, CityAddressAct target, Object source) {
        return new CityAddressActUnbinder<>(target, finder, source);
    }
}
