/*
 * Binds the ten views of a store row into the target's fields; unbind sets them all back to null
 * and clears target. No listeners are set, so unlike the click-wiring binders, nothing has to be
 * removed from the views.
 */
package com.xi6666.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * Binds the store row's picture, texts, state and location icons and the tag row. No clicks.
 */
public class StoreItemViewBinder<T extends StoreItemView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a row layout missing any of these ids, or holding a view of another
   * type, fails here with the field named.
   */
  public StoreItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvStore = finder.findRequiredViewAsType(source, R.id.iv_store, "field 'mIvStore'", ImageView.class);
    target.mTxtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtDistance = finder.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mTxtAddress = finder.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtScore = finder.findRequiredViewAsType(source, R.id.txt_score, "field 'mTxtScore'", TextView.class);
    target.mTxtSate = finder.findRequiredViewAsType(source, R.id.txt_sate, "field 'mTxtSate'", TextView.class);
    target.mTxtTiem = finder.findRequiredViewAsType(source, R.id.txt_tiem, "field 'mTxtTiem'", TextView.class);
    target.mIvSate = finder.findRequiredViewAsType(source, R.id.iv_sate, "field 'mIvSate'", ImageView.class);
    target.mIvLocation = finder.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    // mLlType is only bound here; filling its children is left to the target.
    target.mLlType = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since target is cleared at the end, a second unbind throws instead of running on a released
    // row.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvStore = null;
    target.mTxtName = null;
    target.mTxtDistance = null;
    target.mTxtAddress = null;
    target.mTxtScore = null;
    target.mTxtSate = null;
    target.mTxtTiem = null;
    target.mIvSate = null;
    target.mIvLocation = null;
    target.mLlType = null;

    this.target = null;
  }
}
