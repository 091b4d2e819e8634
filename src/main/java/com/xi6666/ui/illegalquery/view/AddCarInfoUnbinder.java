/*
 * Binds the add-car-info screen's views into the activity's fields and sends clicks on four of
 * them to its viewOnclick. The unbind method reverses this. The constructor looks up each required
 * view through the Finder, which throws if an id is missing, and assigns the view to a field on
 * the target. For the four clickable views it also keeps the view so its listener can be removed
 * later. unbind must run at most once: it nulls every field, clears the four listeners and drops
 * the target.
 */
package com.xi6666.ui.illegalquery.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class AddCarInfoUnbinder<T extends IllegaAddCarInfoActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value marks the bindings as already
   * released, which makes a second unbind throw.
   */
  protected T target;

  // clickable views, kept so their listeners can be cleared on unbind
  private View viewChocecar;

  private View viewCarNoProblem;

  private View viewSurepayRead;

  private View viewPreservation;

  /**
   * Each lookup casts to the declared widget type. If the view under an id has a different class,
   * binding fails here rather than at first use.
   */
  public AddCarInfoUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvCarAddress = finder.findRequiredViewAsType(source, R.id.tv_car_address, "field 'mTvCarAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_chocecar, "field 'mLlChocecar' and method 'viewOnclick'");
    target.mLlChocecar = finder.castView(view, R.id.ll_chocecar, "field 'mLlChocecar'", LinearLayout.class);
    viewChocecar = view;
    // Butter Knife's debouncing listener ignores taps that arrive before it re-enables itself
    // after a click, so a quick double tap calls viewOnclick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mEtCarId = finder.findRequiredViewAsType(source, R.id.et_car_id, "field 'mEtCarId'", EditText.class);
    // The frame code field is bound to the et_startcar view and the engine code field to
    // et_carstore, so a layout change must keep those ids.
    target.mFrameCode = finder.findRequiredViewAsType(source, R.id.et_startcar, "field 'mFrameCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_car_no_problem, "field 'mIvCarNoProblem' and method 'viewOnclick'");
    target.mIvCarNoProblem = finder.castView(view, R.id.iv_car_no_problem, "field 'mIvCarNoProblem'", ImageView.class);
    viewCarNoProblem = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mEngineCode = finder.findRequiredViewAsType(source, R.id.et_carstore, "field 'mEngineCode'", EditText.class);
    target.mTxtPhoneNum = finder.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'mTxtPhoneNum'", EditText.class);
    target.mCbSure = finder.findRequiredViewAsType(source, R.id.cb_sure, "field 'mCbSure'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.surepay_iv_read, "field 'mSurepayIvRead' and method 'viewOnclick'");
    target.mSurepayIvRead = finder.castView(view, R.id.surepay_iv_read, "field 'mSurepayIvRead'", TextView.class);
    viewSurepayRead = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_preservation, "field 'mBtnPreservation' and method 'viewOnclick'");
    target.mBtnPreservation = finder.castView(view, R.id.btn_preservation, "field 'mBtnPreservation'", Button.class);
    viewPreservation = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mTxtFrame = finder.findRequiredViewAsType(source, R.id.txt_frame, "field 'mTxtFrame'", TextView.class);
    target.mTxtEngine = finder.findRequiredViewAsType(source, R.id.txt_engine, "field 'mTxtEngine'", TextView.class);
    target.mIvFrame = finder.findRequiredViewAsType(source, R.id.iv_frame, "field 'mIvFrame'", ImageView.class);
    target.mIvEngine = finder.findRequiredViewAsType(source, R.id.iv_engine, "field 'mIvEngine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call sees the null that the first call stored at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mTvCarAddress = null;
    target.mLlChocecar = null;
    target.mEtCarId = null;
    target.mFrameCode = null;
    target.mIvCarNoProblem = null;
    target.mEngineCode = null;
    target.mTxtPhoneNum = null;
    target.mCbSure = null;
    target.mSurepayIvRead = null;
    target.mBtnPreservation = null;
    target.mTxtFrame = null;
    target.mTxtEngine = null;
    target.mIvFrame = null;
    target.mIvEngine = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding
    // the activity after unbind.
    viewChocecar.setOnClickListener(null);
    viewChocecar = null;
    viewCarNoProblem.setOnClickListener(null);
    viewCarNoProblem = null;
    viewSurepayRead.setOnClickListener(null);
    viewSurepayRead = null;
    viewPreservation.setOnClickListener(null);
    viewPreservation = null;

    this.target = null;
  }
}
