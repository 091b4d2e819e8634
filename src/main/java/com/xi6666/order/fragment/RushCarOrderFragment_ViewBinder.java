/*
 * Hands ButterKnife a binding for RushCarOrderFragment by creating
 * RushCarOrderFragment_ViewBinding over the given target, finder and source.
 */
package com.xi6666.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RushCarOrderFragment_ViewBinder implements ViewBinder<RushCarOrderFragment> {
    @Override
    public Unbinder bind(Finder finder, RushCarOrderFragment target, Object source) {
        return new RushCarOrderFragment_ViewBinding<>(target, finder, source);
    }
}
