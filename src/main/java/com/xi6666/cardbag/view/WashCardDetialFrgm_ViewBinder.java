/*
 * Butter Knife binder for WashCardDetialFrgm that hands the finder, target and source to a new
 * WashCardDetialFrgmUnbinder and returns it for later unbind.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WashCardDetialFrgm_ViewBinder implements ViewBinder<WashCardDetialFrgm> {
    @Override
    public Unbinder bind(Finder finder, WashCardDetialFrgm target, Object source) {
        return new WashCardDetialFrgmUnbinder<>(target, finder, source);
    }
}
