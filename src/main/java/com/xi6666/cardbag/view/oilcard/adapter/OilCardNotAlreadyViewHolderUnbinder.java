/*
 * Fills the one TextView field of a NotAlreadyViewHolder from the row layout and clears it again
 * on unbind; a second unbind throws because target is nulled after the first.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class OilCardNotAlreadyViewHolderUnbinder<T extends OilCardNotAlreadyAdapter.NotAlreadyViewHolder> implements Unbinder {
  protected T target;

  public OilCardNotAlreadyViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTv = finder.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv = null;

    this.target = null;
  }
}
