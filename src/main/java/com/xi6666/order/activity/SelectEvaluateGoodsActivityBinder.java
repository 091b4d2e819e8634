/*
 * Binds the goods list and the reload row with its button into the target activity, with no
 * listeners. A single allowed unbind clears those three fields and the target; a second unbind
 * throws.
 */
package com.xi6666.order.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.xi6666.R;

public class SelectEvaluateGoodsActivityBinder<T extends SelectEvaluateGoodsActivity> implements Unbinder {
  protected T target;

  public SelectEvaluateGoodsActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // If any of the three ids is missing from source or is of another type, construction throws.
    target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mLlReloadData = null;
    target.mBtnReloadData = null;

    this.target = null;
  }
}
