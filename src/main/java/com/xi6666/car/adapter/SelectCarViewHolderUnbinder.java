/*
 * Binds the child text view and the child image view into a SelectCarAdapter item holder when
 * constructed. Both are required, so a layout lacking either id fails right away. unbind clears
 * both fields and drops the holder, so it may run only once.
 */
package com.xi6666.car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class SelectCarViewHolderUnbinder<T extends SelectCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectCarViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mChildTv = finder.findRequiredViewAsType(source, R.id.child_tv, "field 'mChildTv'", TextView.class);
    target.mChildIv = finder.findRequiredViewAsType(source, R.id.child_iv, "field 'mChildIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChildTv = null;
    target.mChildIv = null;

    this.target = null;
  }
}
