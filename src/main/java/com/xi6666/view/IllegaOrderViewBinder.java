/*
 * Fills six TextView fields of an IllegaOrderView, mTxtTime through mTxtFen, from the source by id
 * through the Finder. There are no click bindings. unbind nulls the same six fields and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.xi6666.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class IllegaOrderViewBinder<T extends IllegaOrderView> implements Unbinder {
  protected T target;

  public IllegaOrderViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed as TextView, so the source must contain every one of these
    // ids as a TextView.
    target.mTxtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtCardNum = finder.findRequiredViewAsType(source, R.id.txt_card_num, "field 'mTxtCardNum'", TextView.class);
    target.mTxtIllegaNum = finder.findRequiredViewAsType(source, R.id.txt_illega_num, "field 'mTxtIllegaNum'", TextView.class);
    target.mTxtCount = finder.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    target.mTxtMoney = finder.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtFen = finder.findRequiredViewAsType(source, R.id.txt_fen, "field 'mTxtFen'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTime = null;
    target.mTxtCardNum = null;
    target.mTxtIllegaNum = null;
    target.mTxtCount = null;
    target.mTxtMoney = null;
    target.mTxtFen = null;

    this.target = null;
  }
}
