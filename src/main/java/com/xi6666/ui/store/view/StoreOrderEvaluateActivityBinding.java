/*
 * Binds the order-evaluation screen's views, including the rating bar, tag layout, limited text
 * box and red-packet image, to fields of the activity. It wires the submit button to the
 * activity's viewOnclick. The constructor must run before the activity reads any of these fields.
 * Unbind nulls every field, detaches the button listener and clears the target, so the binding
 * cannot be reused afterwards.
 */
package com.xi6666.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.view.custom.LimitEditTextView;
import com.xi6666.view.flowlayout.TagFlowLayout;

public class StoreOrderEvaluateActivityBinding<T extends StoreOrderEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * The submit button is the only view given a listener, so it is the only one unbind needs to
   * remember.
   */
  private View viewBtnComitEvaluate;

  @UiThread
  public StoreOrderEvaluateActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups by type fail immediately when the id is missing or the view has a different class. A
    // layout change therefore surfaces at bind time rather than on first use.
    target.mTxtPayMoney = finder.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'mTxtPayMoney'", TextView.class);
    target.mEbStore = finder.findRequiredViewAsType(source, R.id.eb_store, "field 'mEbStore'", EvaluateBar.class);
    target.mTflEvaluate = finder.findRequiredViewAsType(source, R.id.tfl_evaluate, "field 'mTflEvaluate'", TagFlowLayout.class);
    target.mLevStore = finder.findRequiredViewAsType(source, R.id.lev_store, "field 'mLevStore'", LimitEditTextView.class);
    target.mIvOpenRedbag = finder.findRequiredViewAsType(source, R.id.iv_open_redbag, "field 'mIvOpenRedbag'", ImageView.class);
    // One lookup serves both the field and the click wiring. That is why the description mentions
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.btn_comit_evaluate, "field 'mBtnComitEvaluate' and method 'viewOnclick'");
    target.mBtnComitEvaluate = finder.castView(view, R.id.btn_comit_evaluate, "field 'mBtnComitEvaluate'", Button.class);
    viewBtnComitEvaluate = view;
    // Debouncing keeps a quick double tap on submit from calling viewOnclick twice within the same
    // burst.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }

      ;
    });
    target.mTvEvaluate = finder.findRequiredViewAsType(source, R.id.txt_evaluate, "field 'mTvEvaluate'", TextView.class);
    target.mTxtRebag = finder.findRequiredViewAsType(source, R.id.txt_open_redbag, "field 'mTxtRebag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtPayMoney = null;
    target.mEbStore = null;
    target.mTflEvaluate = null;
    target.mLevStore = null;
    target.mIvOpenRedbag = null;
    target.mBtnComitEvaluate = null;
    target.mTvEvaluate = null;
    target.mTxtRebag = null;

    // The listener is removed after the field is nulled, so a late click cannot reach an activity
    // whose views are already gone.
    viewBtnComitEvaluate.setOnClickListener(null);
    viewBtnComitEvaluate = null;

    this.target = null;
  }
}
