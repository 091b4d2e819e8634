/*
 * Binds a HandleTitleView's mIvName image and mTxtName text from the source through the Finder,
 * with no listeners. unbind nulls both fields and the target.
 */
package com.xi6666.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class HandleTitleViewBinder<T extends HandleTitleView> implements Unbinder {
  protected T target;

  public HandleTitleViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvName = finder.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", ImageView.class);
    target.mTxtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvName = null;
    target.mTxtName = null;

    this.target = null;
  }
}
