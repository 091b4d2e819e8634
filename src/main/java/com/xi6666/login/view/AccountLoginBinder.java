/*
 * Binds the account-login fragment's views. The constructor looks up four required views by id and
 * stores them in the fragment's fields. Clicks on the clear icon go through a debouncing listener
 * to the fragment's onClick. unbind reverses this only once: it nulls the fields, detaches that
 * listener and drops the fragment, and a second call throws.
 */
package com.xi6666.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AccountLoginBinder<T extends AccountLoginFrgm> implements Unbinder {
  protected T target;

  /**
   * Holds the clear icon so unbind can detach its listener; the other three views get no listener
   * and so need no reference here.
   */
  private View view;

  public AccountLoginBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEtAccountloginAccount = finder.findRequiredViewAsType(source, R.id.et_accountlogin_account, "field 'mEtAccountloginAccount'", EditText.class);
    view = finder.findRequiredView(source, R.id.et_accountlogin_clean, "field 'mEtAccountloginClean' and method 'onClick'");
    target.mEtAccountloginClean = finder.castView(view, R.id.et_accountlogin_clean, "field 'mEtAccountloginClean'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAccountloginPwd = finder.findRequiredViewAsType(source, R.id.et_accountlogin_pwd, "field 'mEtAccountloginPwd'", EditText.class);
    target.mIvState = finder.findRequiredViewAsType(source, R.id.et_accountlogin_state, "field 'mIvState'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching the
    // nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtAccountloginAccount = null;
    target.mEtAccountloginClean = null;
    target.mEtAccountloginPwd = null;
    target.mIvState = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
