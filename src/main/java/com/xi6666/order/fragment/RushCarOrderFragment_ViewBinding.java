package com.xi6666.order.fragment;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Binds the list, no-order and reload panels of the fragment; no click is bound here (the
 * fragment sets the reload listener itself). unbind clears the fields and may run only once.
 */
public class RushCarOrderFragment_ViewBinding<T extends RushCarOrderFragment> implements Unbinder {
  protected T target;

  public RushCarOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLlNoOrder = finder.findRequiredViewAsType(source, R.id.ll_no_order, "field 'mLlNoOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlReloadData = null;
    target.mBtnReloadData = null;
    target.mXRecyclerView = null;
    target.mLlNoOrder = null;

    this.target = null;
  }
}
