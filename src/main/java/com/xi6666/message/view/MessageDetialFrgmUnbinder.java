/*
 * Finds the detail fragment's recycler and empty layout by required id in the given source and
 * stores them in its fields. unbind sets both fields back to null and forgets the fragment.
 */
package com.xi6666.message.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class MessageDetialFrgmUnbinder<T extends MessageDetialFrgm> implements Unbinder {
  protected T target;

  public MessageDetialFrgmUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRlMessage = finder.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", XRecyclerView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.el_message, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlMessage = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
