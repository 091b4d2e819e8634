/*
 * Binds seventeen views of the drawback handling screen into fields of the target activity,
 * looking each up by id in source, and clears them again on unbind. No click listener is attached
 * here, so the binder keeps no view references of its own. Unbinding only nulls the fields and
 * drops the target. Construction stops at the first view that is missing or of the wrong type.
 */
package com.xi6666.order.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class DrawBackHandlingActivityBinder<T extends DrawBackHandlingActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;


  public DrawBackHandlingActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts, and throws with the quoted field name if the
    // view is absent or is not the given class.
    target.mTvDrawback = finder.findRequiredViewAsType(source, R.id.tv_drawback, "field 'mTvDrawback'", TextView.class);
    target.mTvDrawbackApply = finder.findRequiredViewAsType(source, R.id.tv_drawback_apply, "field 'mTvDrawbackApply'", TextView.class);
    target.mIvDrawbackApply = finder.findRequiredViewAsType(source, R.id.iv_drawback_apply, "field 'mIvDrawbackApply'", ImageView.class);
    target.mTvDrawbackHandle = finder.findRequiredViewAsType(source, R.id.tv_drawback_handle, "field 'mTvDrawbackHandle'", TextView.class);
    target.mIvDrawbackHandle = finder.findRequiredViewAsType(source, R.id.iv_drawback_handle, "field 'mIvDrawbackHandle'", ImageView.class);
    target.mTvDrawbackDone = finder.findRequiredViewAsType(source, R.id.tv_drawback_done, "field 'mTvDrawbackDone'", TextView.class);
    target.mIvDrawbackDone = finder.findRequiredViewAsType(source, R.id.iv_drawback_done, "field 'mIvDrawbackDone'", ImageView.class);
    // The two line views are stored as plain View, so only their presence is checked, not their
    // type.
    target.mLeftLine = finder.findRequiredView(source, R.id.left_line, "field 'mLeftLine'");
    target.mLineRight = finder.findRequiredView(source, R.id.line_right, "field 'mLineRight'");
    target.mTvDrawbackAmount = finder.findRequiredViewAsType(source, R.id.tv_drawback_amount, "field 'mTvDrawbackAmount'", TextView.class);
    target.mTvPayType = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvCallPhone = finder.findRequiredViewAsType(source, R.id.tv_dbh_call_phone, "field 'mTvCallPhone'", TextView.class);
    target.mTvDrawbackReason = finder.findRequiredViewAsType(source, R.id.tv_drawback_reason, "field 'mTvDrawbackReason'", TextView.class);
    target.mTvDrawbackDesc = finder.findRequiredViewAsType(source, R.id.tv_drawback_desc, "field 'mTvDrawbackDesc'", TextView.class);
    target.mLLDrawBackHandling = finder.findRequiredViewAsType(source, R.id.ll_draw_back_handling, "field 'mLLDrawBackHandling'", LinearLayout.class);
    target.mLLReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLLReloadData'", LinearLayout.class);
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call throws rather than silently doing nothing, so a double unbind shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the activity stops referencing the bound views after unbind.
    target.mTvDrawback = null;
    target.mTvDrawbackApply = null;
    target.mIvDrawbackApply = null;
    target.mTvDrawbackHandle = null;
    target.mIvDrawbackHandle = null;
    target.mTvDrawbackDone = null;
    target.mIvDrawbackDone = null;
    target.mLeftLine = null;
    target.mLineRight = null;
    target.mTvDrawbackAmount = null;
    target.mTvPayType = null;
    target.mTvCallPhone = null;
    target.mTvDrawbackReason = null;
    target.mTvDrawbackDesc = null;
    target.mLLDrawBackHandling = null;
    target.mLLReloadData = null;
    target.mBtnReloadData = null;

    this.target = null;

  }
}
