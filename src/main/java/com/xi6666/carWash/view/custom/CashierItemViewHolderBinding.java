/*
 * Fills the icon, title and checkbox fields of a row holder nested in CashierPayView's adapter
 * from one row view, and empties them again on unbind.
 */
package com.xi6666.carWash.view.custom;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class CashierItemViewHolderBinding<T extends CashierPayView.CashierItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CashierItemViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name appears in that error.
    target.mIconIv = finder.findRequiredViewAsType(source, R.id.item_view_cashier_pay_icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.item_view_cashier_pay_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSelectCK = finder.findRequiredViewAsType(source, R.id.item_view_cashier_pay_select_ck, "field 'mSelectCK'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mSelectCK = null;

    this.target = null;
  }
}
