/*
 * Binds the password-input activity's views. The constructor resolves nine required views by id
 * into the activity's fields. Five of them, the cancel icon, state icon, login button, phone text
 * and look icon, get a debouncing listener that forwards the click to viewOnclick. Each of those
 * five is also kept in its own field so that unbind can detach it. unbind may run once: it nulls
 * the activity's fields, removes the listeners and drops the target, and a second call throws.
 */
package com.xi6666.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class InPutPwdActBinder<T extends InPutPwdAct> implements Unbinder {
  protected T target;

  /**
   * In bind order, view through view4 hold the cancel icon, state icon, login button, phone text
   * and look icon, the only views that got listeners.
   */
  private View view;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public InPutPwdActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails at bind time if the id is absent, and castView fails if the view is
    // not an ImageView; the listener is attached only after both succeed.
    view = finder.findRequiredView(source, R.id.iv_login_cancle, "field 'mIvLoginCancle' and method 'viewOnclick'");
    target.mIvLoginCancle = finder.castView(view, R.id.iv_login_cancle, "field 'mIvLoginCancle'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mTxtLoginTitle = finder.findRequiredViewAsType(source, R.id.txt_login_title, "field 'mTxtLoginTitle'", TextView.class);
    target.mEtAccountloginAccount = finder.findRequiredViewAsType(source, R.id.et_accountlogin_account, "field 'mEtAccountloginAccount'", EditText.class);
    target.mEtAccountloginPwd = finder.findRequiredViewAsType(source, R.id.et_accountlogin_pwd, "field 'mEtAccountloginPwd'", EditText.class);
    view1 = finder.findRequiredView(source, R.id.et_accountlogin_state, "field 'mEtAccountloginState' and method 'viewOnclick'");
    target.mEtAccountloginState = finder.castView(view1, R.id.et_accountlogin_state, "field 'mEtAccountloginState'", ImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // vp_login is cast to FrameLayout here, so the activity's layout must use that class for this
    // id or binding fails.
    target.mVpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'mVpLogin'", FrameLayout.class);
    view2 = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'viewOnclick'");
    target.mBtnLogin = finder.castView(view2, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view3 = finder.findRequiredView(source, R.id.txt_login_phone, "field 'mTxtLoginPhone' and method 'viewOnclick'");
    target.mTxtLoginPhone = finder.castView(view3, R.id.txt_login_phone, "field 'mTxtLoginPhone'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view4 = finder.findRequiredView(source, R.id.iv_look, "field 'mIvLook' and method 'viewOnclick'");
    target.mIvLook = finder.castView(view4, R.id.iv_look, "field 'mIvLook'", ImageView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind; failing here stops a second pass from calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLoginCancle = null;
    target.mTxtLoginTitle = null;
    target.mEtAccountloginAccount = null;
    target.mEtAccountloginPwd = null;
    target.mEtAccountloginState = null;
    target.mVpLogin = null;
    target.mBtnLogin = null;
    target.mTxtLoginPhone = null;
    target.mIvLook = null;

    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;

    this.target = null;
  }
}
