/*
 * Fills the two navigation choice TextViews of a NaviChoiceDialog from the given source through
 * Finder, without attaching listeners. unbind nulls both fields and the target, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.xi6666.view.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class NaviChoiceDialogBinder<T extends NaviChoiceDialog> implements Unbinder {
  protected T target;

  public NaviChoiceDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBaidu = finder.findRequiredViewAsType(source, R.id.tv_baidu, "field 'mTvBaidu'", TextView.class);
    target.mTvGaode = finder.findRequiredViewAsType(source, R.id.tv_gaode, "field 'mTvGaode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBaidu = null;
    target.mTvGaode = null;

    this.target = null;
  }
}
