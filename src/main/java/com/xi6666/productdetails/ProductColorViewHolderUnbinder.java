/*
 * Fills and clears the color holder's button for Butter Knife. The constructor looks up
 * btn_item_product_color as a required Button; unbind nulls it and drops the target, so a second
 * unbind throws.
 */
package com.xi6666.productdetails;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class ProductColorViewHolderUnbinder<T extends ProductColorAdapter.MyViewHoler> implements Unbinder {
  protected T target;

  public ProductColorViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnItemProductColor = finder.findRequiredViewAsType(source, R.id.btn_item_product_color, "field 'mBtnItemProductColor'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnItemProductColor = null;

    this.target = null;
  }
}
