/*
 * Butter Knife unbinder for StoreServiceFrgm. The constructor binds the list, the no-store text
 * and the error view into the fragment's fields, and unbind clears all three once, throwing if
 * called again.
 */
package com.xi6666.store.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxErrorView;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class StoreServiceFrgmBinder<T extends StoreServiceFrgm> implements Unbinder {

  protected T target;

  public StoreServiceFrgmBinder(T target, Finder finder, Object view) {
    this.target = target;

    // The three ids must exist in the view passed in; a missing one fails the constructor with the
    // quoted field name, leaving earlier fields set.
    target.mStoreAllServiceXrv = finder.findRequiredViewAsType(view, R.id.store_xrv, "field 'mStoreAllServiceXrv'", XRecyclerView.class);
    target.mStoreNotTv = finder.findRequiredViewAsType(view, R.id.store_not_tv, "field 'mStoreNotTv'", TextView.class);
    target.mErrorView = finder.findRequiredViewAsType(view, R.id.store_error_view, "field 'mErrorView'", CxxErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStoreAllServiceXrv = null;
    target.mStoreNotTv = null;
    target.mErrorView = null;

    this.target = null;
  }
}
