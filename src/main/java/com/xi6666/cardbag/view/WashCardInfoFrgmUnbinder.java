/*
 * Looks up the five TextViews of the wash card's info fragment by id when constructed, each one
 * required and checked to be a TextView, and writes them into the fragment's fields. unbind nulls
 * all five and then target.
 */
package com.xi6666.cardbag.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * Binds the five texts of the wash card's info.
 */
public class WashCardInfoFrgmUnbinder<T extends WashCardInfoFrgm> implements Unbinder {
  protected T target;

  public WashCardInfoFrgmUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtWashcardinfoSn = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_sn, "field 'mTxtWashcardinfoSn'", TextView.class);
    target.mTxtWashcardinfoAmount = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_amount, "field 'mTxtWashcardinfoAmount'", TextView.class);
    target.mTxtWashcardinfoTime = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_time, "field 'mTxtWashcardinfoTime'", TextView.class);
    target.mTxtWashcardinfoExplain = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_explain, "field 'mTxtWashcardinfoExplain'", TextView.class);
    target.mTxtWashcardinfoState = finder.findRequiredViewAsType(source, R.id.txt_washcardinfo_state, "field 'mTxtWashcardinfoState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtWashcardinfoSn = null;
    target.mTxtWashcardinfoAmount = null;
    target.mTxtWashcardinfoTime = null;
    target.mTxtWashcardinfoExplain = null;
    target.mTxtWashcardinfoState = null;

    // Clearing target last is what lets unbind detect a second call.
    this.target = null;
  }
}
