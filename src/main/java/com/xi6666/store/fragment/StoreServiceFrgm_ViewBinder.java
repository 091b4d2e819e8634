/*
 * Implements ViewBinder for StoreServiceFrgm. Each bind call returns a new StoreServiceFrgmBinder,
 * whose unbind reverses that binding.
 */
package com.xi6666.store.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreServiceFrgm_ViewBinder implements ViewBinder<StoreServiceFrgm> {
    @Override
    public Unbinder bind(Finder finder, StoreServiceFrgm frgm, Object source
    ) {
        return new StoreServiceFrgmBinder<StoreServiceFrgm>(frgm, finder, source);
    }
}
