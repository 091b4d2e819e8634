/*
 * Binds the CheckBox and the content TextView of a QuanCunExplainDialog through Finder. It also
 * hooks the close view to target.viewOnclick through a debouncing listener.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class QuanCunExplainDialogBinder<T extends QuanCunExplainDialog> implements Unbinder {
  protected T target;

  private View closeView;

  public QuanCunExplainDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mTextView = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'mTextView'", TextView.class);
    View view;
    // The close view has no field on the target, so closeView is the only reference unbind has for
    // removing its listener.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'viewOnclick'");
    closeView = view;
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
    // Calling unbind twice throws here, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCb = null;
    target.mTextView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
