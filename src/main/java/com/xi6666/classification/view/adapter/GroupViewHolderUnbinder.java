/*
 * Binds the single text view of AllBrandAdapter.GroupViewHolder by id in the constructor and
 * releases it in unbind.
 */
package com.xi6666.classification.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class GroupViewHolderUnbinder<T extends AllBrandAdapter.GroupViewHolder> implements Unbinder {

  protected T target;

  public GroupViewHolderUnbinder(T target, Finder finder, Object view) {
    this.target = target;

    target.mGroudTv = finder.findRequiredViewAsType(view, R.id.groud_tv, "field 'mGroudTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: after the first call target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroudTv = null;

    this.target = null;
  }
}
