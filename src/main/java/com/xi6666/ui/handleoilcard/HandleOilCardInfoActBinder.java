/*
 * Binds the HandleOilCardInfoAct layout to the activity's fields and later releases them. The
 * constructor looks up each required view by id in source through the ButterKnife Finder, stores
 * it on target and wires the submit button to target.viewOnclick. unbind then nulls those same
 * fields, detaches the button listener and drops target. The two calls must happen in that order,
 * and unbind only once.
 */
package com.xi6666.ui.handleoilcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.AddPictureView;

public class HandleOilCardInfoActBinder<T extends HandleOilCardInfoAct> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View btnComitView;

  public HandleOilCardInfoActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws, with the field name in its message, if the id is missing or the
    // view has another class. A layout change that drops or retypes one of these views therefore
    // fails here, at bind time.
    target.mTxtResult = finder.findRequiredViewAsType(source, R.id.txt_result, "field 'mTxtResult'", TextView.class);
    target.mTxtWhy = finder.findRequiredViewAsType(source, R.id.txt_why, "field 'mTxtWhy'", TextView.class);
    target.mRlWhy = finder.findRequiredViewAsType(source, R.id.rl_why, "field 'mRlWhy'", RelativeLayout.class);
    target.mTxtCardType = finder.findRequiredViewAsType(source, R.id.txt_card_type, "field 'mTxtCardType'", TextView.class);
    target.mTxtDate = finder.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mEtName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mTxtMoney = finder.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mApvImage = finder.findRequiredViewAsType(source, R.id.apv_image, "field 'mApvImage'", AddPictureView.class);
    target.mTxtImage = finder.findRequiredViewAsType(source, R.id.txt_image, "field 'mTxtImage'", TextView.class);
    target.mApvImageBack = finder.findRequiredViewAsType(source, R.id.apv_image_back, "field 'mApvImageBack'", AddPictureView.class);
    target.mTxtImageBack = finder.findRequiredViewAsType(source, R.id.txt_image_back, "field 'mTxtImageBack'", TextView.class);
    // The submit button is looked up once as a plain View, so the same instance is cast into
    // mBtnComit and also receives the click listener.
    View view = finder.findRequiredView(source, R.id.btn_comit, "field 'mBtnComit' and method 'viewOnclick'");
    target.mBtnComit = finder.castView(view, R.id.btn_comit, "field 'mBtnComit'", Button.class);
    btnComitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches viewOnclick only once.
    btnComitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mTextResult = finder.findRequiredViewAsType(source, R.id.txt_why_result, "field 'mTextResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtResult = null;
    target.mTxtWhy = null;
    target.mRlWhy = null;
    target.mTxtCardType = null;
    target.mTxtDate = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mTxtMoney = null;
    target.mApvImage = null;
    target.mTxtImage = null;
    target.mApvImageBack = null;
    target.mTxtImageBack = null;
    target.mBtnComit = null;
    target.mTextResult = null;

    btnComitView.setOnClickListener(null);
    btnComitView = null;

    this.target = null;
  }
}
