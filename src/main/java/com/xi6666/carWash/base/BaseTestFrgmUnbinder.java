/*
 * Binds BaseTestFrgm's mTv to the textView view in source when constructed, and clears that field
 * again in unbind, which may be called only once.
 */
package com.xi6666.carWash.base;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class BaseTestFrgmUnbinder<T extends BaseTestFrgm> implements Unbinder {
  protected T target;

  public BaseTestFrgmUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTv = finder.findRequiredViewAsType(source, R.id.textView, "field 'mTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv = null;

    this.target = null;
  }
}
