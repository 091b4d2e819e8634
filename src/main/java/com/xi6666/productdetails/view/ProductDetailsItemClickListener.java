/*
 * Item click listener for a color grid in ProductDetailsAct. Each click is first reported to the
 * GrowingIO VdsAgent, then forwarded, together with the captured items list, to selectColorAt.
 */
package com.xi6666.productdetails.view;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

final class ProductDetailsItemClickListener implements AdapterView.OnItemClickListener {
  private final ProductDetailsAct act;

  /**
   * Only the reference is captured. Each click therefore passes the list as it stands at click
   * time, including changes made through the same reference after creation.
   */
  private final List items;

  private ProductDetailsItemClickListener(ProductDetailsAct act, List items) {
    this.act = act;
    this.items = items;
  }

  public static AdapterView.OnItemClickListener create(ProductDetailsAct act, List items) {
    return new ProductDetailsItemClickListener(act, items);
  }

  @Override @Instrumented
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Tracking runs before the handler, so the click is recorded even when selectColorAt throws.
    VdsAgent.onItemClick(this, parent, view, position, id);
    act.selectColorAt(items, parent, view, position, id);
  }
}
