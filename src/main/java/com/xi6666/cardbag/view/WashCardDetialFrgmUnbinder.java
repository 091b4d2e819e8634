/*
 * Sets the wash-card uses fragment's list and EmptyLayout fields by id in the constructor, each
 * one required and type-checked, and unbind clears both. target is nulled last, so a second unbind
 * finds it null and throws.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Binds the list of wash-card uses and its state panels.
 */
public class WashCardDetialFrgmUnbinder<T extends WashCardDetialFrgm> implements Unbinder {
  protected T target;

  public WashCardDetialFrgmUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mXrvWashcardetial = finder.findRequiredViewAsType(source, R.id.xrv_washcardetial, "field 'mXrvWashcardetial'", XRecyclerView.class);
    target.mElWashcardetial = finder.findRequiredViewAsType(source, R.id.el_washcardetial, "field 'mElWashcardetial'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXrvWashcardetial = null;
    target.mElWashcardetial = null;

    this.target = null;
  }
}
