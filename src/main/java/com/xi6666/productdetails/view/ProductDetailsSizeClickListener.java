/*
 * Adapts ProductSizeAdapter's item click callback to ProductDetailsAct by forwarding the clicked
 * view and its position to selectSkuAt.
 */
package com.xi6666.productdetails.view;

import android.view.View;

import com.xi6666.productdetails.ProductSizeAdapter;

final class ProductDetailsSizeClickListener implements ProductSizeAdapter.OnItemClickListener {
  private final ProductDetailsAct act;

  private ProductDetailsSizeClickListener(ProductDetailsAct act) {
    this.act = act;
  }

  public static ProductSizeAdapter.OnItemClickListener create(ProductDetailsAct act) {
    return new ProductDetailsSizeClickListener(act);
  }

  @Override
  public void onItemClick(View view, int position) {
    // position is passed through unchanged, with no range check at this point.
    act.selectSkuAt(view, position);
  }
}
