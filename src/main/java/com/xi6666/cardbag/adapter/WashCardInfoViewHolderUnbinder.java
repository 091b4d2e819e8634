/*
 * Binds the card number and balance text views of a WashCardInfoAdapter row into its MyViewHolder,
 * and clears both on unbind.
 */
package com.xi6666.cardbag.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class WashCardInfoViewHolderUnbinder<T extends WashCardInfoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public WashCardInfoViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTxtWashcardinfoCardnum = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_cardnum, "field 'mTxtWashcardinfoCardnum'", TextView.class);
    target.mTxtWashcardinfoBalance = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_balance, "field 'mTxtWashcardinfoBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtWashcardinfoCardnum = null;
    target.mTxtWashcardinfoBalance = null;

    this.target = null;
  }
}
