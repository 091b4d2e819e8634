/*
 * Binds the phone-login fragment's views. The constructor stores the phone and code inputs, the
 * clear icon and the code countdown button in the fragment's fields. Clicks on the clear icon and
 * the button go through debouncing listeners to onClick. unbind may be called once: it nulls the
 * four fields, detaches both listeners and releases the fragment.
 */
package com.xi6666.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CountdownButton;

public class PhoneLoginFrgmBinder<T extends PhoneLoginFrgm> implements Unbinder {
  protected T target;

  /**
   * view is the clear icon and view1 the code button; the two inputs get no listener and so have
   * no field here.
   */
  private View view;

  private View view1;

  public PhoneLoginFrgmBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEtPhoneloginPhone = finder.findRequiredViewAsType(source, R.id.et_phonelogin_phone, "field 'mEtPhoneloginPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_phoneloging_clean, "field 'mIvPhonelogingClean' and method 'onClick'");
    target.mIvPhonelogingClean = finder.castView(view, R.id.iv_phoneloging_clean, "field 'mIvPhonelogingClean'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhoneloginYzm = finder.findRequiredViewAsType(source, R.id.et_phonelogin_yzm, "field 'mEtPhoneloginYzm'", EditText.class);
    view1 = finder.findRequiredView(source, R.id.btn_phonelogin_getyzm, "field 'mBtnPhoneloginGetyzm' and method 'onClick'");
    target.mBtnPhoneloginGetyzm = finder.castView(view1, R.id.btn_phonelogin_getyzm, "field 'mBtnPhoneloginGetyzm'", CountdownButton.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than dereferencing the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhoneloginPhone = null;
    target.mIvPhonelogingClean = null;
    target.mEtPhoneloginYzm = null;
    target.mBtnPhoneloginGetyzm = null;

    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;

    this.target = null;
  }
}
