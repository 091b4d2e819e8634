/*
 * Binds the web view and the empty-state layout of a ProductDetialFrgm into its fields, and sets
 * them back to null on unbind.
 */
package com.xi6666.productdetails.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;

public class ProductDetialFrgmUnbinder<T extends ProductDetialFrgm> implements Unbinder {
  protected T target;

  /**
   * Both lookups are required, so a layout missing either id, or holding a view of another type,
   * throws during construction.
   */
  public ProductDetialFrgmUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.wv_fragment_product_detial, "field 'mWebView'", WebView.class);
    target.mEmpHtml = finder.findRequiredViewAsType(source, R.id.emp_product_detial, "field 'mEmpHtml'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mEmpHtml = null;

    this.target = null;
  }
}
