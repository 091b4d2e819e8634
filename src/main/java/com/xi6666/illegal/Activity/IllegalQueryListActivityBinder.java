/*
 * Binds IllegalQueryListActivity's query-list views to its fields. The constructor finds each
 * required view by id and sends clicks on rl_add_query to the target's no-argument onClick.
 * btn_reload_data gets a field but no listener here. unbind nulls all six fields, removes the one
 * listener through a stored view and releases the target, so a second call throws.
 */
package com.xi6666.illegal.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Binds the views and click handlers of {@link IllegalQueryListActivity}.
 */
public class IllegalQueryListActivityBinder<T extends IllegalQueryListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; the null check in unbind uses this field to detect a repeat
   * call.
   */
  protected T target;

  /**
   * Stored so unbind can detach the listener after target.mRlAddQuery has been set to null.
   */
  private View rlAddQueryView;

  public IllegalQueryListActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvNoQueryList = finder.findRequiredViewAsType(source, R.id.tv_no_query_list, "field 'mTvNoQueryList'", TextView.class);
    target.mXrlvQueryList = finder.findRequiredViewAsType(source, R.id.xrlv_query_list, "field 'mXrlvQueryList'", XRecyclerView.class);
    // Fetched as a plain View so the same object can be cast into the field and given the
    // listener.
    view = finder.findRequiredView(source, R.id.rl_add_query, "field 'mRlAddQuery' and method 'onClick'");
    target.mRlAddQuery = finder.castView(view, R.id.rl_add_query, "field 'mRlAddQuery'", RelativeLayout.class);
    rlAddQueryView = view;
    // Repeated taps delivered before the first click is handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the target's onClick takes no arguments; only
        // this one view calls it here.
        target.onClick();
      }
    });
    target.mLlQueryList = finder.findRequiredViewAsType(source, R.id.ll_query_list, "field 'mLlQueryList'", LinearLayout.class);
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it reaches the stored view, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNoQueryList = null;
    target.mXrlvQueryList = null;
    target.mRlAddQuery = null;
    target.mLlQueryList = null;
    target.mLlReloadData = null;
    target.mBtnReloadData = null;

    // Listener removal goes through the saved view because the matching field on the target was
    // cleared just above.
    rlAddQueryView.setOnClickListener(null);
    rlAddQueryView = null;

    this.target = null;
  }
}
