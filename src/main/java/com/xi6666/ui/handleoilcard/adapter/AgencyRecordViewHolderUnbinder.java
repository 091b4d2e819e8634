/*
 * Fills and clears the view fields of an AgencyRecordAdapter.MyViewHolder. The constructor looks
 * up eight required views by id in source and assigns them to target. unbind sets the same eight
 * fields to null and drops target, so it can run only once after construction.
 */
package com.xi6666.ui.handleoilcard.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AgencyRecordViewHolderUnbinder <T extends AgencyRecordAdapter.MyViewHolder>implements Unbinder {
  /**
   * Set to null once unbind has run.
   */
  protected T target;

  public AgencyRecordViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in its
    // message, so a row layout that lacks one of these views fails as soon as the holder is
    // created.
    target.mIvOilcardNew = finder.findRequiredViewAsType(source, R.id.iv_oilcard_new, "field 'mIvOilcardNew'", ImageView.class);
    target.mItemOilCardIv = finder.findRequiredViewAsType(source, R.id.item_oil_card_iv, "field 'mItemOilCardIv'", ImageView.class);
    target.mItemOilCardType = finder.findRequiredViewAsType(source, R.id.item_oil_card_type, "field 'mItemOilCardType'", TextView.class);
    target.mItemOilCardName = finder.findRequiredViewAsType(source, R.id.item_oil_card_name, "field 'mItemOilCardName'", TextView.class);
    target.mItemOilCardNumber = finder.findRequiredViewAsType(source, R.id.item_oil_card_number, "field 'mItemOilCardNumber'", TextView.class);
    target.mBtnItemOilCardArrival = finder.findRequiredViewAsType(source, R.id.btn_item_oil_card_arrival, "field 'mBtnItemOilCardArrival'", Button.class);
    target.mBtnItemOilCardRecharge = finder.findRequiredViewAsType(source, R.id.btn_item_oil_card_recharge, "field 'mBtnItemOilCardRecharge'", Button.class);
    target.mItemOilLl = finder.findRequiredViewAsType(source, R.id.item_oil_ll, "field 'mItemOilLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvOilcardNew = null;
    target.mItemOilCardIv = null;
    target.mItemOilCardType = null;
    target.mItemOilCardName = null;
    target.mItemOilCardNumber = null;
    target.mBtnItemOilCardArrival = null;
    target.mBtnItemOilCardRecharge = null;
    target.mItemOilLl = null;

    this.target = null;
  }
}
