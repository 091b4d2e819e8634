/*
 * Finds the summary fragment's RecyclerView by its required id and stores it. unbind nulls that
 * field, forgets the fragment, and throws if it runs a second time.
 */
package com.xi6666.message.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class MessageFragmentUnbinder<T extends MessageFragment> implements Unbinder {
  protected T target;

  public MessageFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRlMessage = finder.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlMessage = null;

    this.target = null;
  }
}
