/*
 * ButterKnife's binder for CxxNotView; each bind call returns a fresh CxxNotViewUnbinder that does
 * the lookup.
 */
package com.xi6666.carWash.base.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CxxNotView_ViewBinder implements ViewBinder<CxxNotView> {
    @Override
    public Unbinder bind(Finder finder, CxxNotView target, Object source) {
        return new CxxNotViewUnbinder<>(target, finder, source);
    }
}
