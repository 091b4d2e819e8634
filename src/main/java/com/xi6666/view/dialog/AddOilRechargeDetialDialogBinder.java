/*
 * Looks up the close ImageView and the ListView in the given source through Finder and stores them
 * in the dialog's fields. unbind clears both fields and the target reference.
 */
package com.xi6666.view.dialog;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AddOilRechargeDetialDialogBinder<T extends AddOilRechargeDetialDialog> implements Unbinder {
  protected T target;

  public AddOilRechargeDetialDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIvRechargeDetialClose = finder.findRequiredViewAsType(source, R.id.iv_recharge_detial_close, "field 'mIvRechargeDetialClose'", ImageView.class);
    target.mLvRechargeDetial = finder.findRequiredViewAsType(source, R.id.lv_recharge_detial, "field 'mLvRechargeDetial'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the last step below nulls it. A second call
    // therefore fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRechargeDetialClose = null;
    target.mLvRechargeDetial = null;

    this.target = null;
  }
}
