/*
 * Binds the eight child views of one IllageAdapter row (five text views, one image view and two
 * buttons) into the fields of its ViewHolder, then clears them again. The constructor looks up
 * every view by resource id through the ButterKnife Finder as soon as the unbinder is created.
 * unbind nulls each holder field and the unbinder's own target reference, so it can succeed only
 * once.
 */
package com.xi6666.cardbag.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class IllageViewHolderUnbinder<T extends IllageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IllageViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the row, or its view has another class,
    // findRequiredViewAsType throws, and the quoted field name is what its error message reports.
    target.mTxtItemIllagecardbagCar = finder.findRequiredViewAsType(source, R.id.txt_item_illagecardbag_car, "field 'mTxtItemIllagecardbagCar'", TextView.class);
    target.mTxtItemIllagecardbagNumber = finder.findRequiredViewAsType(source, R.id.txt_item_illagecardbag_number, "field 'mTxtItemIllagecardbagNumber'", TextView.class);
    target.mTxtItemIllagecardbagType = finder.findRequiredViewAsType(source, R.id.txt_item_illagecardbag_type, "field 'mTxtItemIllagecardbagType'", TextView.class);
    target.mTxtItemIllagecardbagCount = finder.findRequiredViewAsType(source, R.id.txt_item_illagecardbag_count, "field 'mTxtItemIllagecardbagCount'", TextView.class);
    target.mTxtItemIllagecardbagData = finder.findRequiredViewAsType(source, R.id.txt_item_illagecardbag_data, "field 'mTxtItemIllagecardbagData'", TextView.class);
    target.mIvItemIllagecardbagState = finder.findRequiredViewAsType(source, R.id.iv_item_illagecardbag_state, "field 'mIvItemIllagecardbagState'", ImageView.class);
    target.mBtnItemIllagecardbagRight = finder.findRequiredViewAsType(source, R.id.btn_item_illagecardbag_right, "field 'mBtnItemIllagecardbagRight'", Button.class);
    target.mBtnItemIllagecardbagLeft = finder.findRequiredViewAsType(source, R.id.btn_item_illagecardbag_left, "field 'mBtnItemIllagecardbagLeft'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtItemIllagecardbagCar = null;
    target.mTxtItemIllagecardbagNumber = null;
    target.mTxtItemIllagecardbagType = null;
    target.mTxtItemIllagecardbagCount = null;
    target.mTxtItemIllagecardbagData = null;
    target.mIvItemIllagecardbagState = null;
    target.mBtnItemIllagecardbagRight = null;
    target.mBtnItemIllagecardbagLeft = null;

    // Clearing target drops the holder reference and is also the flag that the null check above
    // reads.
    this.target = null;
  }
}
