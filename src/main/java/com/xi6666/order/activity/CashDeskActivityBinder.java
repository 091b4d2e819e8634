/*
 * Looks up the cash desk screen's views in the given source and stores each one into the matching
 * field of the target activity. Four of them get debounced listeners that call target.onClick with
 * the tapped view: the toolbar left icon, the two payment rows and the confirm button. The
 * constructor does all the binding at once and fails on the first required view that is absent or
 * of the wrong type. unbind reverses this exactly once: it clears the activity's fields, drops the
 * target, then detaches the four listeners through the binder's own view references.
 */
package com.xi6666.order.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.xi6666.R;

public class CashDeskActivityBinder<T extends CashDeskActivity> implements Unbinder {
  protected T target;
  /**
   * Views that received a click listener, kept here because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View viewCdToolbarLeftIv, viewPayAliLl,viewPayWechatLl,viewCdConfirmPayBtn;

  public CashDeskActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error. The raw view is kept so the same instance gets both the cast field
    // and the listener.
    view = finder.findRequiredView(source, R.id.cd_toolbar_left_iv, "field 'mCdToolbarLeftIv' and method 'onClick'");
    target.mCdToolbarLeftIv = finder.castView(view, R.id.cd_toolbar_left_iv, "field 'mCdToolbarLeftIv'", ImageView.class);
    viewCdToolbarLeftIv = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // Passing the tapped view lets one onClick serve all four bound views, since it is told
        // which one was tapped.
        target.onClick(p0);
      }
    });
    target.mCdToolbar = finder.findRequiredViewAsType(source, R.id.cd_toolbar, "field 'mCdToolbar'", Toolbar.class);
    target.mCdPayAliCb = finder.findRequiredViewAsType(source, R.id.cd_pay_ali_cb, "field 'mCdPayAliCb'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.pay_ali_ll, "field 'mPayAliLl' and method 'onClick'");
    target.mPayAliLl = finder.castView(view, R.id.pay_ali_ll, "field 'mPayAliLl'", RelativeLayout.class);
    viewPayAliLl = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    target.mCdPayWechatCb = finder.findRequiredViewAsType(source, R.id.cd_pay_wechat_cb, "field 'mCdPayWechatCb'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.pay_wechat_ll, "field 'mPayWechatLl' and method 'onClick'");
    target.mPayWechatLl = finder.castView(view, R.id.pay_wechat_ll, "field 'mPayWechatLl'", RelativeLayout.class);
    viewPayWechatLl = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    target.mCdSelectPayType = finder.findRequiredViewAsType(source, R.id.cd_select_pay_type, "field 'mCdSelectPayType'", RelativeLayout.class);

    view = finder.findRequiredView(source, R.id.cd_confirm_pay_btn, "field 'mCdConfirmPayBtn' and method 'onClick'");
    target.mCdConfirmPayBtn = finder.castView(view, R.id.cd_confirm_pay_btn, "field 'mCdConfirmPayBtn'", Button.class);
    viewCdConfirmPayBtn = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCdToolbarLeftIv = null;
    target.mCdToolbar = null;
    target.mCdPayAliCb = null;
    target.mPayAliLl = null;
    target.mCdPayWechatCb = null;
    target.mPayWechatLl = null;
    target.mCdSelectPayType = null;
    target.mCdConfirmPayBtn = null;

    this.target = null;

    viewCdToolbarLeftIv.setOnClickListener(null);
    viewCdToolbarLeftIv = null;
    viewPayAliLl.setOnClickListener(null);
    viewPayAliLl = null;
    viewPayWechatLl.setOnClickListener(null);
    viewPayWechatLl = null;
    viewCdConfirmPayBtn.setOnClickListener(null);
    viewCdConfirmPayBtn = null;
  }
}
