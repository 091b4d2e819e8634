/*
 * Entry point that binds a HomeFrgm by creating a HomeFrgmUnbinder, which does the lookups at once
 * and is returned for later unbinding.
 */
package com.xi6666.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFrgm_ViewBinder implements ViewBinder<HomeFrgm> {
    @Override public Unbinder bind(Finder finder, HomeFrgm target, Object source) {
        return new HomeFrgmUnbinder<>(target, finder, source);
    }
}
