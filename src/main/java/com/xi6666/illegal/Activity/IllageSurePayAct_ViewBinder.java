/*
 * Lets ButterKnife bind an IllageSurePayAct by building an IllageSurePayActBinder from the
 * activity, finder and source, returned as its Unbinder.
 */
package com.xi6666.illegal.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllageSurePayAct_ViewBinder implements ViewBinder<IllageSurePayAct> {
    @Override
    public Unbinder bind(Finder finder, IllageSurePayAct illageSurePayAct, Object obj) {
        return new IllageSurePayActBinder<>(illageSurePayAct, finder, obj);
    }
}
