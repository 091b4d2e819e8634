/*
 * Binds the store payment screen's views, including the amount box, checkbox, price texts and
 * notes, to fields of the payment activity. It routes the confirm-payment button to viewOnclick.
 * Binding happens once in the constructor, and unbind reverses it in the same order of fields. A
 * saved reference to the button lets its listener be detached once the activity's fields are null.
 * Calling unbind twice throws, because the cleared target marks the binding as finished.
 */
package com.xi6666.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StorePayActivityBinding<T extends StorePayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button separately, because the activity's own field is cleared before the
   * listener is removed.
   */
  private View viewBtnSurePay;

  @UiThread
  public StorePayActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // All lookups search the given source. A missing id or a mismatched view class stops binding
    // with an error naming the field.
    target.mTxtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtConsumption = finder.findRequiredViewAsType(source, R.id.txt_consumption, "field 'mTxtConsumption'", TextView.class);
    target.mEtTotal = finder.findRequiredViewAsType(source, R.id.et_total, "field 'mEtTotal'", EditText.class);
    target.mTxtDay = finder.findRequiredViewAsType(source, R.id.txt_day, "field 'mTxtDay'", TextView.class);
    target.mCbUse = finder.findRequiredViewAsType(source, R.id.cb_use, "field 'mCbUse'", CheckBox.class);
    target.mTxtCanUse = finder.findRequiredViewAsType(source, R.id.txt_can_use, "field 'mTxtCanUse'", TextView.class);
    target.mTxtPayMoney = finder.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'mTxtPayMoney'", TextView.class);
    target.mTxtPayRandom = finder.findRequiredViewAsType(source, R.id.txt_pay_random, "field 'mTxtPayRandom'", TextView.class);
    // Confirm-payment is the only view here that needs both a field and a click handler.
    view = finder.findRequiredView(source, R.id.btn_sure_pay, "field 'mBtnSurePay' and method 'viewOnclick'");
    target.mBtnSurePay = finder.castView(view, R.id.btn_sure_pay, "field 'mBtnSurePay'", Button.class);
    viewBtnSurePay = view;
    // Debouncing drops a rapid repeat tap, so a double tap on confirm does not start two payment
    // actions through viewOnclick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }

      ;
    });
    target.mIvQiZhi = finder.findRequiredViewAsType(source, R.id.iv_qizhi, "field 'mIvQiZhi'", ImageView.class);
    target.mTvNotes = finder.findRequiredViewAsType(source, R.id.txt_notes, "field 'mTvNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtName = null;
    target.mTxtConsumption = null;
    target.mEtTotal = null;
    target.mTxtDay = null;
    target.mCbUse = null;
    target.mTxtCanUse = null;
    target.mTxtPayMoney = null;
    target.mTxtPayRandom = null;
    target.mBtnSurePay = null;
    target.mIvQiZhi = null;
    target.mTvNotes = null;

    // Removing the listener stops the button from calling viewOnclick on a destroyed screen.
    viewBtnSurePay.setOnClickListener(null);
    viewBtnSurePay = null;

    // Dropping the target releases the activity and arms the repeat-call check.
    this.target = null;
  }
}
