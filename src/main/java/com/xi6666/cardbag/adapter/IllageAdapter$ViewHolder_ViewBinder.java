/*
 * Builds an IllageViewHolderUnbinder from the violation card row holder, the finder and the
 * source, and returns it as the Unbinder for that row.
 */
package com.xi6666.cardbag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an IllageAdapter row through IllageViewHolderUnbinder.
 */
public final class IllageAdapter$ViewHolder_ViewBinder implements ViewBinder<IllageAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, IllageAdapter.ViewHolder target, Object source) {
        return new IllageViewHolderUnbinder<>(target, finder, source);
    }
}
