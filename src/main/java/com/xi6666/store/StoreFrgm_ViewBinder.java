/*
 * ButterKnife entry point for StoreFrgm: bind returns an Unbinder whose constructor has already
 * filled the fragment's view fields.
 */
package com.xi6666.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreFrgm_ViewBinder implements ViewBinder<StoreFrgm> {
  @Override public Unbinder bind(Finder finder, StoreFrgm target, Object source) {
    return new StoreFrgmUnbinder<>(target, finder, source);
  }
}
