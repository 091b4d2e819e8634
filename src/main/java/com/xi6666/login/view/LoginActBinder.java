/*
 * Binds the login activity's views. The constructor resolves eleven required views by id into the
 * activity's fields. Eight of them get a debouncing listener that passes the clicked view to
 * onClick: the cancel icon, title, login button, state text, phone text, countdown button,
 * register text and forgot-password text. The view pager, code layout and register layout are only
 * stored. unbind runs once: it nulls all eleven fields, detaches the eight listeners and drops the
 * target.
 */
package com.xi6666.login.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CountdownButton;

public class LoginActBinder<T extends LoginAct> implements Unbinder {
  protected T target;

  /**
   * view to view7 keep the eight clickable views in bind order so that unbind removes the same
   * listeners it set.
   */
  private View view;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  public LoginActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    view = finder.findRequiredView(source, R.id.iv_login_cancle, "field 'mIvLoginCancle' and method 'onClick'");
    target.mIvLoginCancle = finder.castView(view, R.id.iv_login_cancle, "field 'mIvLoginCancle'", ImageView.class);
    // After one click, DebouncingOnClickListener ignores further clicks on any such listener until
    // the main thread re-enables them, so two taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.txt_login_title, "field 'mTxtLoginTitle' and method 'onClick'");
    target.mTxtLoginTitle = finder.castView(view1, R.id.txt_login_title, "field 'mTxtLoginTitle'", TextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mVpLogin is cast to ViewPager; binding fails if the view with this id is some other class.
    target.mVpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'mVpLogin'", ViewPager.class);
    view2 = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view2, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3 = finder.findRequiredView(source, R.id.txt_login_state, "field 'mTxtLoginState' and method 'onClick'");
    target.mTxtLoginState = finder.castView(view3, R.id.txt_login_state, "field 'mTxtLoginState'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4 = finder.findRequiredView(source, R.id.txt_login_phone, "field 'mTxtLoginPhone' and method 'onClick'");
    target.mTxtLoginPhone = finder.castView(view4, R.id.txt_login_phone, "field 'mTxtLoginPhone'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutYzm = finder.findRequiredViewAsType(source, R.id.rl_login_yzm, "field 'mLayoutYzm'", RelativeLayout.class);
    // btn_login_yzm is cast to the app's CountdownButton, so the layout must declare that class
    // for this id.
    view5 = finder.findRequiredView(source, R.id.btn_login_yzm, "field 'mCountdownButton' and method 'onClick'");
    target.mCountdownButton = finder.castView(view5, R.id.btn_login_yzm, "field 'mCountdownButton'", CountdownButton.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view6 = finder.findRequiredView(source, R.id.txt_register, "field 'mTxtRegister' and method 'onClick'");
    target.mTxtRegister = finder.castView(view6, R.id.txt_register, "field 'mTxtRegister'", TextView.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7 = finder.findRequiredView(source, R.id.txt_pwd_forget, "field 'mTxtPwdForget' and method 'onClick'");
    target.mTxtPwdForget = finder.castView(view7, R.id.txt_pwd_forget, "field 'mTxtPwdForget'", TextView.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlRegister = finder.findRequiredViewAsType(source, R.id.rl_register, "field 'mRlRegister'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice would dereference the already-nulled view fields, so a missing target is
    // turned into an IllegalStateException first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLoginCancle = null;
    target.mTxtLoginTitle = null;
    target.mVpLogin = null;
    target.mBtnLogin = null;
    target.mTxtLoginState = null;
    target.mTxtLoginPhone = null;
    target.mLayoutYzm = null;
    target.mCountdownButton = null;
    target.mTxtRegister = null;
    target.mTxtPwdForget = null;
    target.mRlRegister = null;

    // Each anonymous listener holds the activity, so removing it keeps a view that outlives the
    // activity from keeping the activity reachable.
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
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;

    // The target is dropped last, so it serves as the marker of a finished unbind and releases the
    // binder's hold on the activity.
    this.target = null;
  }
}
