/*
 * Binds the record list view and the empty-state layout of an AgencyRecordAct into its fields, and
 * unbind clears them again. unbind can run once; a second call throws.
 */
package com.xi6666.ui.handleoilcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class AgencyRecordActUnbinder<T extends AgencyRecordAct> implements Unbinder {
  protected T target;

  public AgencyRecordActUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mXrvAgency = finder.findRequiredViewAsType(source, R.id.xrv_agency, "field 'mXrvAgency'", XRecyclerView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.el_agency, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once with a clear
    // message instead of carrying on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXrvAgency = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
