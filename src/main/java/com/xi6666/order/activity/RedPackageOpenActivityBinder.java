/*
 * Binds three views of the red package open screen into the target activity and wires the back
 * icon's debounced tap to the activity's no-argument onClick. unbind is allowed only once. It
 * nulls the three fields, drops the target, then detaches the back icon's listener through the
 * binder's own reference, which survives the field clearing.
 */
package com.xi6666.order.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class RedPackageOpenActivityBinder<T extends RedPackageOpenActivity> implements Unbinder {
  protected T target;
  private View viewIvRpOpenBack;;

  public RedPackageOpenActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_rp_open_back, "field 'mIvRpOpenBack' and method 'onClick'");
    target.mIvRpOpenBack = finder.castView(view, R.id.iv_rp_open_back, "field 'mIvRpOpenBack'", ImageView.class);
    viewIvRpOpenBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // The tapped view is not passed on, since only one view in this binder routes here.
        target.onClick();
      }
    });
    target.mRpOpenTb = finder.findRequiredViewAsType(source, R.id.rp_open_tb, "field 'mRpOpenTb'", Toolbar.class);
    target.mTvXidouCount = finder.findRequiredViewAsType(source, R.id.tv_xidou_count, "field 'mTvXidouCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRpOpenBack = null;
    target.mRpOpenTb = null;
    target.mTvXidouCount = null;

    this.target = null;

    viewIvRpOpenBack.setOnClickListener(null);
    viewIvRpOpenBack = null;
  }
}
