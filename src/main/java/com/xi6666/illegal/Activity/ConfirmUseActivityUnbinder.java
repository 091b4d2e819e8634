/*
 * Binds the views of a ConfirmUseActivity to its fields and routes clicks on the confirm button to
 * target.onClick, then undoes all of it in unbind. The constructor looks up each view in source
 * through the Finder, and ButterKnife's required lookups throw when a view is absent. Only the
 * confirm button's view is kept, in clickView, because unbind must detach its listener. unbind
 * works once: a second call finds target null and throws.
 */
package com.xi6666.illegal.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class ConfirmUseActivityUnbinder<T extends ConfirmUseActivity> implements Unbinder {
  /**
   * Cleared by unbind and used there as the "already unbound" marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set; none of the other views get a listener.
   */
  private View clickView;

  public ConfirmUseActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mUseXRecyclerView = finder.findRequiredViewAsType(source, R.id.use_xRecyclerView, "field 'mUseXRecyclerView'", XRecyclerView.class);
    target.mTvCsIllegalCardNum = finder.findRequiredViewAsType(source, R.id.tv_cs_illegal_card_num, "field 'mTvCsIllegalCardNum'", TextView.class);
    target.mTvCsIllegalCardType = finder.findRequiredViewAsType(source, R.id.tv_cs_illegal_card_type, "field 'mTvCsIllegalCardType'", TextView.class);
    target.mTvCsIllegalDetails = finder.findRequiredViewAsType(source, R.id.tv_cs_illegal_details, "field 'mTvCsIllegalDetails'", TextView.class);
    target.mTvCsIllegalCount = finder.findRequiredViewAsType(source, R.id.tv_cs_illegal_count, "field 'mTvCsIllegalCount'", TextView.class);
    target.mEtIllegalPhone = finder.findRequiredViewAsType(source, R.id.et_illegal_phone, "field 'mEtIllegalPhone'", EditText.class);
    // Looked up untyped first so the same View can be cast into mBtnConfirmUse and also hold the
    // click listener.
    clickView = finder.findRequiredView(source, R.id.btn_confirm_use, "field 'mBtnConfirmUse' and method 'onClick'");
    target.mBtnConfirmUse = finder.castView(clickView, R.id.btn_confirm_use, "field 'mBtnConfirmUse'", Button.class);
    // ButterKnife's debouncing listener drops rapid repeat clicks, so onClick is not run twice for
    // one double tap.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUseXRecyclerView = null;
    target.mTvCsIllegalCardNum = null;
    target.mTvCsIllegalCardType = null;
    target.mTvCsIllegalDetails = null;
    target.mTvCsIllegalCount = null;
    target.mEtIllegalPhone = null;
    target.mBtnConfirmUse = null;
    target.mBtnReloadData = null;
    target.mLlContent = null;
    target.mLlReloadData = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity alive.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
