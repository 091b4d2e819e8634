/*
 * Binds the success message TextView of a ReceiveSuccessFrg through Finder; the required lookup
 * fails if the view is absent. unbind nulls that field and the target, and throws
 * IllegalStateException when called again.
 */
package com.xi6666.view.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class ReceiveSuccessFrgBinder<T extends ReceiveSuccessFrg> implements Unbinder {
  protected T target;

  public ReceiveSuccessFrgBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtReceiveSuccessContent = finder.findRequiredViewAsType(source, R.id.txt_receive_success_content, "field 'mTxtReceiveSuccessContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtReceiveSuccessContent = null;

    this.target = null;
  }
}
