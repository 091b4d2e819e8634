/*
 * Lets ButterKnife bind a MainActivity by building a new MainActivityUnbinder, whose constructor
 * does all the lookups and listener hookups; the returned Unbinder undoes that binding.
 */
package com.xi6666;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
    @Override
    public Unbinder bind(Finder finder, MainActivity target, Object source) {
        com.xi6666.MainActivityUnbinder<MainActivity> provider = new com.xi6666.MainActivityUnbinder<MainActivity>(target,finder,source);
        return provider;
    }}
