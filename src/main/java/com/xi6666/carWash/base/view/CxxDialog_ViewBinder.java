/*
 * Lets ButterKnife bind a CxxDialog by creating a CxxDialogUnbinder, which does the view lookups
 * and listener setup in its constructor.
 */
package com.xi6666.carWash.base.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * dialog的viewbinder
 */

public final class CxxDialog_ViewBinder implements ViewBinder<CxxDialog> {

    @Override
    public Unbinder bind(Finder finder, CxxDialog target, Object source) {
        return new CxxDialogUnbinder<>(target, finder, source);
    }
}
