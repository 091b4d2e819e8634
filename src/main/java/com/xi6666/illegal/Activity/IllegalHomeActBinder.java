/*
 * Binds IllegalHomeAct's list, empty-state layout, empty text, toolbar parts and one button to its
 * fields. Clicks on btn_illegalhome go to the target's viewOnclick. unbind nulls those fields,
 * detaches the listener through the stored button view and releases the target. A second call to
 * unbind throws.
 */
package com.xi6666.illegal.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Binds the views and click handlers of {@link IllegalHomeAct}.
 */
public class IllegalHomeActBinder<T extends IllegalHomeAct> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind's guard depends on this.
   */
  protected T target;

  /**
   * The button view is held here so its listener can still be removed after unbind has nulled
   * target.mBtnIllegalhome.
   */
  private View btnIllegalhomeView;

  /**
   * Each required lookup throws if its id is missing from the layout or the view has an unexpected
   * type, so a lookup failure leaves any later fields unset.
   */
  public IllegalHomeActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mXrcIllegalhome = finder.findRequiredViewAsType(source, R.id.xrc_illegalhome, "field 'mXrcIllegalhome'", XRecyclerView.class);
    target.mElIllegalhome = finder.findRequiredViewAsType(source, R.id.el_illegalhome, "field 'mElIllegalhome'", EmptyLayout.class);
    view = finder.findRequiredView(source, R.id.btn_illegalhome, "field 'mBtnIllegalhome' and method 'viewOnclick'");
    target.mBtnIllegalhome = finder.castView(view, R.id.btn_illegalhome, "field 'mBtnIllegalhome'", TextView.class);
    btnIllegalhomeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mTxtEmpty = finder.findRequiredViewAsType(source, R.id.txt_illegalhome_empty, "field 'mTxtEmpty'", TextView.class);
    target.mTxtBasetoolbarLeft = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_left, "field 'mTxtBasetoolbarLeft'", TextView.class);
    target.mTxtBasetoolbarTitle = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_title, "field 'mTxtBasetoolbarTitle'", TextView.class);
    target.mTxtBasetoolbarRight = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_right, "field 'mTxtBasetoolbarRight'", TextView.class);
    target.mBaseTb = finder.findRequiredViewAsType(source, R.id.base_tb, "field 'mBaseTb'", CompatToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXrcIllegalhome = null;
    target.mElIllegalhome = null;
    target.mBtnIllegalhome = null;
    target.mTxtEmpty = null;
    target.mTxtBasetoolbarLeft = null;
    target.mTxtBasetoolbarTitle = null;
    target.mTxtBasetoolbarRight = null;
    target.mBaseTb = null;

    // The listener is removed only after the target's fields are nulled; the stored view keeps
    // this possible.
    btnIllegalhomeView.setOnClickListener(null);
    btnIllegalhomeView = null;

    this.target = null;
  }
}
