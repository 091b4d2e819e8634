/*
 * Binds the content EditText and size TextView of a LimitEditTextView in the constructor and fails
 * if either id is missing. unbind nulls both fields and then the target, and it throws if called a
 * second time.
 */
package com.xi6666.view.custom;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class LimitEditTextViewUnbinder<T extends LimitEditTextView> implements Unbinder {
  protected T target;

  public LimitEditTextViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mContentEt = finder.findRequiredViewAsType(source, R.id.view_limit_content_et, "field 'mContentEt'", EditText.class);
    target.mSizeTv = finder.findRequiredViewAsType(source, R.id.view_limit_size_tv, "field 'mSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEt = null;
    target.mSizeTv = null;

    this.target = null;
  }
}
