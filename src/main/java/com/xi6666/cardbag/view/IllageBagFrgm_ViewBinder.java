/*
 * Butter Knife entry point for IllageBagFrgm: bind creates an IllageBagFrgmUnbinder, which does
 * the view lookups and is returned for later unbind.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllageBagFrgm_ViewBinder implements ViewBinder<IllageBagFrgm> {
    @Override
    public Unbinder bind(Finder finder, IllageBagFrgm target, Object source) {
        return new IllageBagFrgmUnbinder<>(target, finder, source);
    }
}
