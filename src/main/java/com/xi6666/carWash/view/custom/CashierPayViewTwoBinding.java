/*
 * Does the same binding as CashierPayViewBinding for a CashierPayViewTwo, plus a third text view,
 * and clears all three fields on unbind.
 */
package com.xi6666.carWash.view.custom;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class CashierPayViewTwoBinding<T extends CashierPayViewTwo> implements Unbinder {
  protected T target;

  public CashierPayViewTwoBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemLv = finder.findRequiredViewAsType(source, R.id.cashier_pay_lv, "field 'mItemLv'", ListView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.cashier_pay_title_tv, "field 'mTitleTv'", TextView.class);
    // This extra id must exist in whatever layout the target inflates, since a missing view makes
    // the required lookup throw during construction.
    target.canUseMoney = finder.findRequiredViewAsType(source, R.id.txt_cashier_canuse_money, "field 'canUseMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemLv = null;
    target.mTitleTv = null;
    target.canUseMoney = null;

    this.target = null;
  }
}
