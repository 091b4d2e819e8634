/*
 * Binds the select-car-type screen's views into a SelectCarTypeAct's fields, and later clears
 * them. The constructor looks up each view by resource id through the Finder, which fails if a
 * required view is missing. It also wires the left toolbar icon to the target's onCloseClick.
 * unbind reverses all of this and can run only once, because a second call finds target already
 * null and throws.
 */
package com.xi6666.car;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.car.view.custom.LetterView;

public class SelectCarTypeActUnbinder<T extends SelectCarTypeAct> implements Unbinder {
  protected T target;

  private View closeView;

  public SelectCarTypeActUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleBar'", TextView.class);
    target.mLtterView = finder.findRequiredViewAsType(source, R.id.select_car_sel, "field 'mLtterView'", LetterView.class);
    target.mExpandableListView = finder.findRequiredViewAsType(source, R.id.select_car_elv, "field 'mExpandableListView'", ExpandableListView.class);
    target.mOneRv = finder.findRequiredViewAsType(source, R.id.select_car_one_rv, "field 'mOneRv'", RelativeLayout.class);
    target.mCarMenuLl = finder.findRequiredViewAsType(source, R.id.select_car_menu, "field 'mCarMenuLl'", LinearLayout.class);
    target.mDataLv = finder.findRequiredViewAsType(source, R.id.select_data_lv, "field 'mDataLv'", ListView.class);
    View view;
    // One lookup serves both the mLeftIv field and the click handler, and the view is kept in
    // closeView so that unbind can later detach the listener.
    view = finder.findRequiredView(source, R.id.toolbar_left_iv, "field 'mLeftIv' and method 'onCloseClick'");
    target.mLeftIv = finder.castView(view, R.id.toolbar_left_iv, "field 'mLeftIv'", ImageView.class);
    closeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClick();
      }
    });
    target.mFdjTv = finder.findRequiredViewAsType(source, R.id.fdj_tv, "field 'mFdjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitleBar = null;
    target.mLtterView = null;
    target.mExpandableListView = null;
    target.mOneRv = null;
    target.mCarMenuLl = null;
    target.mDataLv = null;
    target.mLeftIv = null;
    target.mFdjTv = null;

    // Removing the listener drops the anonymous class's reference to the target before closeView
    // itself is released.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
