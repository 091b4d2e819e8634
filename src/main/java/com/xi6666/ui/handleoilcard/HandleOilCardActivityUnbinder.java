/*
 * Binds the views of a HandleOilCardActivity into its fields, wires six of them to the activity's
 * viewOnclick, and undoes all of it in unbind. The constructor does every lookup at once, and a
 * required view missing from the layout makes the lookup fail rather than leave a null field. The
 * clickable views are also kept in this object's own fields, because unbind detaches their
 * listeners after the target's fields are already nulled. unbind may run once, and the target
 * field doubles as the bound flag.
 */
package com.xi6666.ui.handleoilcard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.AddPictureView;

public class HandleOilCardActivityUnbinder<T extends HandleOilCardActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below follow
   * the same pattern.
   */
  private View sinopecLlView;

  private View petroLlView;

  private View surepayIvReadView;

  private View surepayTvUserView;

  private View surepayTvCxxView;

  private View btnComitView;

  public HandleOilCardActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mAddOilCardSinopecIv = finder.findRequiredViewAsType(source, R.id.add_oil_card_sinopec_iv, "field 'mAddOilCardSinopecIv'", ImageView.class);
    target.mAddOilCardSinopecRb = finder.findRequiredViewAsType(source, R.id.add_oil_card_sinopec_rb, "field 'mAddOilCardSinopecRb'", RadioButton.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw View is needed both to attach the click listener and to keep for unbind.
    View view = finder.findRequiredView(source, R.id.add_oil_card_sinopec_ll, "field 'mAddOilCardSinopecLl' and method 'viewOnclick'");
    target.mAddOilCardSinopecLl = finder.castView(view, R.id.add_oil_card_sinopec_ll, "field 'mAddOilCardSinopecLl'", RelativeLayout.class);
    sinopecLlView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a quick double tap calls viewOnclick once. The clicked view is passed through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mAddOilCardPetroIv = finder.findRequiredViewAsType(source, R.id.add_oil_card_petro_iv, "field 'mAddOilCardPetroIv'", ImageView.class);
    target.mAddOilCardPetroRb = finder.findRequiredViewAsType(source, R.id.add_oil_card_petro_rb, "field 'mAddOilCardPetroRb'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.add_oil_card_petro_ll, "field 'mAddOilCardPetroLl' and method 'viewOnclick'");
    target.mAddOilCardPetroLl = finder.castView(view, R.id.add_oil_card_petro_ll, "field 'mAddOilCardPetroLl'", RelativeLayout.class);
    petroLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mAddOilCardPhoneEt = finder.findRequiredViewAsType(source, R.id.add_oil_card_phone_et, "field 'mAddOilCardPhoneEt'", EditText.class);
    target.mAddOilCardNumberEt = finder.findRequiredViewAsType(source, R.id.add_oil_card_number_et, "field 'mAddOilCardNumberEt'", EditText.class);
    target.mAddOilCardNameEt = finder.findRequiredViewAsType(source, R.id.add_oil_card_name_et, "field 'mAddOilCardNameEt'", EditText.class);
    target.mApvPositive = finder.findRequiredViewAsType(source, R.id.apv_Positive, "field 'mApvPositive'", AddPictureView.class);
    target.mApvSide = finder.findRequiredViewAsType(source, R.id.apv_side, "field 'mApvSide'", AddPictureView.class);
    target.mRgMoney = finder.findRequiredViewAsType(source, R.id.rg_money, "field 'mRgMoney'", RadioGroup.class);
    target.mSurepayCbChecked = finder.findRequiredViewAsType(source, R.id.surepay_cb_checked, "field 'mSurepayCbChecked'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.surepay_iv_read, "field 'mSurepayIvRead' and method 'viewOnclick'");
    target.mSurepayIvRead = finder.castView(view, R.id.surepay_iv_read, "field 'mSurepayIvRead'", TextView.class);
    surepayIvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.surepay_tv_user, "field 'mSurepayTvUser' and method 'viewOnclick'");
    target.mSurepayTvUser = finder.castView(view, R.id.surepay_tv_user, "field 'mSurepayTvUser'", TextView.class);
    surepayTvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mSurepayTvAdd = finder.findRequiredViewAsType(source, R.id.surepay_tv_add, "field 'mSurepayTvAdd'", TextView.class);
    view = finder.findRequiredView(source, R.id.surepay_tv_cxx, "field 'mSurepayTvCxx' and method 'viewOnclick'");
    target.mSurepayTvCxx = finder.castView(view, R.id.surepay_tv_cxx, "field 'mSurepayTvCxx'", TextView.class);
    surepayTvCxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // All six clickable views share viewOnclick, so the View argument is its only way to know
    // which one fired.
    view = finder.findRequiredView(source, R.id.btn_conmit, "field 'mComit' and method 'viewOnclick'");
    target.mComit = finder.castView(view, R.id.btn_conmit, "field 'mComit'", Button.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // The last three fields get no listener, so unbind only nulls them.
    target.mTvType = finder.findRequiredViewAsType(source, R.id.txt_handleoil_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.text_money, "field 'mTvMoney'", TextView.class);
    target.mTvExplain = finder.findRequiredViewAsType(source, R.id.txt_money_explain, "field 'mTvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this guard a second call would still fail, but only later, on the null target's
    // fields; this gives an explicit state error instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the view hierarchy be released even if the activity
    // object outlives it. Activity code that touches these fields after unbind will see null.
    target.mAddOilCardSinopecIv = null;
    target.mAddOilCardSinopecRb = null;
    target.mAddOilCardSinopecLl = null;
    target.mAddOilCardPetroIv = null;
    target.mAddOilCardPetroRb = null;
    target.mAddOilCardPetroLl = null;
    target.mAddOilCardPhoneEt = null;
    target.mAddOilCardNumberEt = null;
    target.mAddOilCardNameEt = null;
    target.mApvPositive = null;
    target.mApvSide = null;
    target.mRgMoney = null;
    target.mSurepayCbChecked = null;
    target.mSurepayIvRead = null;
    target.mSurepayTvUser = null;
    target.mSurepayTvAdd = null;
    target.mSurepayTvCxx = null;
    target.mComit = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvExplain = null;

    // Removing each listener drops the reference from the view to the anonymous listener, which
    // holds the target; each saved view is then released too.
    sinopecLlView.setOnClickListener(null);
    sinopecLlView = null;
    petroLlView.setOnClickListener(null);
    petroLlView = null;
    surepayIvReadView.setOnClickListener(null);
    surepayIvReadView = null;
    surepayTvUserView.setOnClickListener(null);
    surepayTvUserView = null;
    surepayTvCxxView.setOnClickListener(null);
    surepayTvCxxView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;

    // Clearing target last marks the binder as used up for the guard above.
    this.target = null;
  }
}
