/*
 * Binds the eleven toolbar and container views of a BaseToolbarView from source by id when
 * constructed, and clears them in unbind. Each lookup is required, so a layout missing any of
 * these ids fails at bind time; unbind may run once, after which target is null.
 */
package com.xi6666.carWash.base;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxErrorView;

public class BaseToolbarViewUnbinder<T extends BaseToolbarView> implements Unbinder {
  protected T target;

  public BaseToolbarViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Plain View fields use findRequiredView; typed fields use findRequiredViewAsType, which also
    // checks the view's class; the string names the field in error messages.
    target.mToolbarV = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarV'");
    target.mToolbarRV = finder.findRequiredView(source, R.id.toolbar_rv, "field 'mToolbarRV'");
    target.mToolbarTitleTv = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarLeftIv = finder.findRequiredViewAsType(source, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    target.mToolbarRightIv = finder.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarRightTitleTv = finder.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTitleTv'", TextView.class);
    target.mToolbarLineV = finder.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLineV'");
    target.mToolbarNumberTv = finder.findRequiredViewAsType(source, R.id.toolbar_right_number_tv, "field 'mToolbarNumberTv'", TextView.class);
    target.mBodyView = finder.findRequiredViewAsType(source, R.id.toolbar_body, "field 'mBodyView'", LinearLayout.class);
    target.mBackgroundView = finder.findRequiredViewAsType(source, R.id.toolbar_background, "field 'mBackgroundView'", LinearLayout.class);
    target.mErrorView = finder.findRequiredViewAsType(source, R.id.toolbar_error_view, "field 'mErrorView'", CxxErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor so the activity no longer holds these views.
    target.mToolbarV = null;
    target.mToolbarRV = null;
    target.mToolbarTitleTv = null;
    target.mToolbarLeftIv = null;
    target.mToolbarRightIv = null;
    target.mToolbarRightTitleTv = null;
    target.mToolbarLineV = null;
    target.mToolbarNumberTv = null;
    target.mBodyView = null;
    target.mBackgroundView = null;
    target.mErrorView = null;

    // Dropping target marks these bindings as cleared.
    this.target = null;
  }
}
