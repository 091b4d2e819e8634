/*
 * Binds the list and title views of a CashierPayView by id and releases them on unbind;
 * CashierPayViewTwoBinding looks up the same two ids, so both views rely on them.
 */
package com.xi6666.carWash.view.custom;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class CashierPayViewBinding<T extends CashierPayView> implements Unbinder {
  protected T target;

  public CashierPayViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemLv = finder.findRequiredViewAsType(source, R.id.cashier_pay_lv, "field 'mItemLv'", ListView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.cashier_pay_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling both fields drops the target's references to the views found above.
    target.mItemLv = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
