/*
 * Butter Knife entry point for OilRecordFragment: each bind call creates a new
 * OilRecordFragmentUnbinder, which does the view lookup at once and is returned so the caller can
 * unbind later.
 */
package com.xi6666.cardbag.view.oilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OilRecordFragment_ViewBinder implements ViewBinder<OilRecordFragment> {

    @Override
    public Unbinder bind(Finder finder, OilRecordFragment target, Object source) {
        return new OilRecordFragmentUnbinder<>(target, finder, source);
    }

}
