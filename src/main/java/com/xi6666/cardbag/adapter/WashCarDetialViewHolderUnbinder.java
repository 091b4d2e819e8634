/*
 * Binds the four text views of a WashCarDetialAdapter row into its MyViewHolder when the unbinder
 * is created, and nulls them on unbind.
 */
package com.xi6666.cardbag.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class WashCarDetialViewHolderUnbinder<T extends WashCarDetialAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public WashCarDetialViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Lookups fail fast: a row layout without any one of these ids makes construction throw before
    // the holder is used.
    target.mTxtWashcardetialName = finder.findRequiredViewAsType(source, R.id.txt_washcardetial_name, "field 'mTxtWashcardetialName'", TextView.class);
    target.mTxtWashcardetialTime = finder.findRequiredViewAsType(source, R.id.txt_washcardetial_time, "field 'mTxtWashcardetialTime'", TextView.class);
    target.mTxtWashcardetialType = finder.findRequiredViewAsType(source, R.id.txt_washcardetial_type, "field 'mTxtWashcardetialType'", TextView.class);
    target.mTxtWashcardetialMoney = finder.findRequiredViewAsType(source, R.id.txt_washcardetial_money, "field 'mTxtWashcardetialMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call throws and this unbinder cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtWashcardetialName = null;
    target.mTxtWashcardetialTime = null;
    target.mTxtWashcardetialType = null;
    target.mTxtWashcardetialMoney = null;

    this.target = null;
  }
}
