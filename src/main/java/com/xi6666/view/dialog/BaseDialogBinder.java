/*
 * Binds the title TextView and the left and right TextViews of a BaseDialog through Finder. Clicks
 * on the left and right views go to target.onViewClick, wrapped in butterknife's
 * DebouncingOnClickListener. The raw views are kept in leftView and rightView so unbind can remove
 * their listeners. unbind then nulls the fields and the target, and throws IllegalStateException
 * if called a second time.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class BaseDialogBinder<T extends BaseDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's fields are already nulled.
   */
  private View leftView;

  private View rightView;

  public BaseDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtBasedialogTitle = finder.findRequiredViewAsType(source, R.id.txt_basedialog_title, "field 'mTxtBasedialogTitle'", TextView.class);
    View view;
    // findRequiredView followed by castView yields both the typed field and the raw view that the
    // listener needs. Both buttons call the same onViewClick with the clicked view.
    view = finder.findRequiredView(source, R.id.txt_basedialog_left, "field 'mTxtBasedialogLeft' and method 'onViewClick'");
    target.mTxtBasedialogLeft = finder.castView(view, R.id.txt_basedialog_left, "field 'mTxtBasedialogLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_basedialog_right, "field 'mTxtBasedialogRight' and method 'onViewClick'");
    target.mTxtBasedialogRight = finder.castView(view, R.id.txt_basedialog_right, "field 'mTxtBasedialogRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtBasedialogTitle = null;
    target.mTxtBasedialogLeft = null;
    target.mTxtBasedialogRight = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}
