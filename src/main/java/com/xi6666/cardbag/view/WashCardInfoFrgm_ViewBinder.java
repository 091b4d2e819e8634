/*
 * Butter Knife binder for WashCardInfoFrgm that passes finder, target and source to a new
 * WashCardInfoFrgmUnbinder and returns it.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WashCardInfoFrgm_ViewBinder implements ViewBinder<WashCardInfoFrgm> {
    @Override
    public Unbinder bind(Finder finder, WashCardInfoFrgm target, Object source) {
        return new WashCardInfoFrgmUnbinder<>(target, finder, source);
    }
}
