/*
 * Binds RegisterAct's @BindView fields. The constructor resolves seven required views by id. The
 * cancel icon, code button, login button and phone text also get a debouncing listener that
 * forwards clicks to viewOnclick, matching the ids in its @OnClick. unbind may run only once: it
 * nulls the seven fields, removes the four listeners and releases the activity.
 */
package com.xi6666.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CountdownButton;

public class RegisterActBinder<T extends RegisterAct> implements Unbinder {
  protected T target;

  /**
   * view, view1, view2 and view3 hold the cancel icon, code button, login button and phone text,
   * kept only so that unbind can detach them.
   */
  private View view;

  private View view1;

  private View view2;

  private View view3;

  public RegisterActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    view = finder.findRequiredView(source, R.id.iv_login_cancle, "field 'mIvLoginCancle' and method 'viewOnclick'");
    target.mIvLoginCancle = finder.castView(view, R.id.iv_login_cancle, "field 'mIvLoginCancle'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mTxtLoginTitle = finder.findRequiredViewAsType(source, R.id.txt_login_title, "field 'mTxtLoginTitle'", TextView.class);
    // vp_login must be a FrameLayout here, the container RegisterAct fills with the phone
    // fragment.
    target.mVpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'mVpLogin'", FrameLayout.class);
    // btn_login_yzm is cast to CountdownButton, the type whose setHasBackGround and setEnabled
    // RegisterAct calls in onCreate.
    view1 = finder.findRequiredView(source, R.id.btn_login_yzm, "field 'mBtnLoginYzm' and method 'viewOnclick'");
    target.mBtnLoginYzm = finder.castView(view1, R.id.btn_login_yzm, "field 'mBtnLoginYzm'", CountdownButton.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mRlLoginYzm = finder.findRequiredViewAsType(source, R.id.rl_login_yzm, "field 'mRlLoginYzm'", RelativeLayout.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; throwing here keeps the nulled view
    // fields from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLoginCancle = null;
    target.mTxtLoginTitle = null;
    target.mVpLogin = null;
    target.mBtnLoginYzm = null;
    target.mRlLoginYzm = null;
    target.mBtnLogin = null;
    target.mTxtLoginPhone = null;

    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    // Nulling target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
