/*
 * Butter Knife unbinder for StoreAllServiceFrgm. The constructor binds the store_xrv list into
 * mStoreAllServiceXrv and fails with the quoted field name if it is absent. unbind nulls the field
 * once and throws on any later call.
 */
package com.xi6666.store.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class StoreAllServiceFrgmBinder<T extends StoreAllServiceFrgm> implements Unbinder {

  protected T target;

  public StoreAllServiceFrgmBinder(T target, Finder finder, Object view) {
    this.target = target;

    target.mStoreAllServiceXrv = finder.findRequiredViewAsType(view, R.id.store_xrv, "field 'mStoreAllServiceXrv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStoreAllServiceXrv = null;

    this.target = null;
  }
}
