/*
 * Binds the two text views of a BottomMoenyView from a source by resource id, then clears them on
 * unbind so the target stops holding references to those views.
 */
package com.xi6666.carWash.view.custom;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class BottomMoenyViewBinding<T extends BottomMoenyView> implements Unbinder {
  protected T target;

  public BottomMoenyViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLeftTv = finder.findRequiredViewAsType(source, R.id.view_bottom_left_tv, "field 'mLeftTv'", TextView.class);
    target.mRightTv = finder.findRequiredViewAsType(source, R.id.view_bottom_right_tv, "field 'mRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftTv = null;
    target.mRightTv = null;

    this.target = null;
  }
}
