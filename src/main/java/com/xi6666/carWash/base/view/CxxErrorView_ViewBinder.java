/*
 * Gives ButterKnife the entry point for binding a CxxErrorView: each bind call builds a new
 * CxxErrorViewUnbinder that looks up the error button.
 */
package com.xi6666.carWash.base.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * errorview的viewBinder
 */

public final class CxxErrorView_ViewBinder implements ViewBinder<CxxErrorView> {
    public CxxErrorView_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, CxxErrorView target, Object source) {
        return new CxxErrorViewUnbinder<>(target, finder, source);
    }
}
