/*
 * bind creates a ConfirmUseActivityUnbinder from target, finder and source and returns it as the
 * Unbinder.
 */
package com.xi6666.illegal.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUseActivity_ViewBinder implements ViewBinder<ConfirmUseActivity> {
    @Override
    public Unbinder bind(Finder finder, ConfirmUseActivity target, Object source) {
        return new ConfirmUseActivityUnbinder<>(target, finder, source);
    }
}
