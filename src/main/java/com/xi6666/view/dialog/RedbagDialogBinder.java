/*
 * Wires a RedbagDialog's views for ButterKnife. The constructor looks up each required view in the
 * source, stores the fields on the target, and gives three of the views debounced click listeners
 * that call target.viewOnclick. The binder keeps references to those clickable views so unbind can
 * detach their listeners. unbind then clears the target's fields and drops the target; a second
 * call throws.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * Binds the closed and the opened red bag, its type and amount texts and the close icon. The
 * closed bag, the close icon and the "have a look" text all call viewOnclick, which branches on
 * the view id.
 */
public class RedbagDialogBinder<T extends RedbagDialog> implements Unbinder {
  protected T target;

  private View closeBagView;

  private View cancelView;

  private View haveLookView;

  public RedbagDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rl_red_bag_close, "field 'mRlRedBagClose' and method 'viewOnclick'");
    target.mRlRedBagClose = finder.castView(view, R.id.rl_red_bag_close, "field 'mRlRedBagClose'", RelativeLayout.class);
    closeBagView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after a handled one, so a fast double tap reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.mRlRedBagOpen = finder.findRequiredViewAsType(source, R.id.rl_red_bag_open, "field 'mRlRedBagOpen'", RelativeLayout.class);
    target.mTxtRedBagType = finder.findRequiredViewAsType(source, R.id.txt_red_bag_type, "field 'mTxtRedBagType'", TextView.class);
    target.mTxtRedBagMoney = finder.findRequiredViewAsType(source, R.id.txt_red_bag_money, "field 'mTxtRedBagMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_item_cancle, "field 'ivCancle' and method 'viewOnclick'");
    target.ivCancle = finder.castView(view, R.id.iv_item_cancle, "field 'ivCancle'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    // This view has no field on the target; only the binder keeps it.
    view = finder.findRequiredView(source, R.id.txt_hava_look, "method 'viewOnclick'");
    haveLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, because it is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlRedBagClose = null;
    target.mRlRedBagOpen = null;
    target.mTxtRedBagType = null;
    target.mTxtRedBagMoney = null;
    target.ivCancle = null;

    closeBagView.setOnClickListener(null);
    closeBagView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    haveLookView.setOnClickListener(null);
    haveLookView = null;

    this.target = null;
  }
}
