/*
 * Butter Knife binder for AddOilCardFrgm: bind wraps the target, finder and source in a new
 * AddOilCardFrgmUnbinder and returns it.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOilCardFrgm_ViewBinder implements ViewBinder<AddOilCardFrgm> {
    @Override
    public Unbinder bind(Finder finder, AddOilCardFrgm target, Object source) {
        return new AddOilCardFrgmUnbinder<>(target, finder, source);
    }
}
