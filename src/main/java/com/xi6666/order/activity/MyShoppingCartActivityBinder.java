/*
 * Binds the cart activity's views: the constructor looks up required views in source through
 * Finder, stores them in the target's fields and gives four of them one click listener that calls
 * target.onClick. Those four views are kept so unbind can take the listener off again. unbind
 * nulls every target field, drops the target, then clears the listeners; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.xi6666.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * Description：<我的购物车—Binder>
 * Binds the cart views; select-all, delete, settle and retry all call target.onClick. unbind
 * undoes both and may run only once.
 */
public class MyShoppingCartActivityBinder<T extends MyShoppingCartActivity> implements Unbinder {
  protected T target;
  private View viewCbCartAll, viewTvCartDelete, viewBtnCartSettle, viewBtnReloadData;

  public MyShoppingCartActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One debounced listener for all four views, so a fast second tap is dropped before it reaches
    // onClick.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Fails at once when the id is missing or has another type; the quoted text names the field in
    // the error.
    target.mLvCart = finder.findRequiredViewAsType(source, R.id.lv_cart, "field 'mLvCart'", ListView.class);
    target.mLlCartBottom = finder.findRequiredViewAsType(source, R.id.ll_cart_bottom, "field 'mLlCartBottom'", LinearLayout.class);
    target.mTvCartTotal = finder.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'mTvCartTotal'", TextView.class);
    target.mLlCartEmpty = finder.findRequiredViewAsType(source, R.id.ll_cart_empty, "field 'mLlCartEmpty'", LinearLayout.class);
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    // Fetched as a plain View first so the same object can take the listener after the cast.
    view = finder.findRequiredView(source, R.id.cb_cart_all, "field 'mCbCartAll' and method 'onClick'");
    target.mCbCartAll = finder.castView(view, R.id.cb_cart_all, "field 'mCbCartAll'", CheckBox.class);
    viewCbCartAll = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tv_cart_delete, "field 'mTvCartDelete' and method 'onClick'");
    target.mTvCartDelete = finder.castView(view, R.id.tv_cart_delete, "field 'mTvCartDelete'", TextView.class);
    viewTvCartDelete = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btn_cart_settle, "field 'mBtnCartSettle' and method 'onClick'");
    target.mBtnCartSettle = finder.castView(view, R.id.btn_cart_settle, "field 'mBtnCartSettle'", Button.class);
    viewBtnCartSettle = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btn_reload_data, "field 'mBtnReloadData' and method 'onClick'");
    target.mBtnReloadData = finder.castView(view, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    viewBtnReloadData = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards the run-once rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvCart = null;
    target.mLlCartBottom = null;
    target.mTvCartTotal = null;
    target.mLlCartEmpty = null;
    target.mLlReloadData = null;
    target.mCbCartAll = null;
    target.mTvCartDelete = null;
    target.mBtnCartSettle = null;
    target.mBtnReloadData = null;

    this.target = null;

    // The listeners go last, after the fields are already null.
    viewCbCartAll.setOnClickListener(null);
    viewCbCartAll = null;
    viewTvCartDelete.setOnClickListener(null);
    viewTvCartDelete = null;
    viewBtnCartSettle.setOnClickListener(null);
    viewBtnCartSettle = null;
    viewBtnReloadData.setOnClickListener(null);
    viewBtnReloadData = null;
  }
}
