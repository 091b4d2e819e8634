package com.xi6666.order.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards clicks to owner.onInnerClick. owner stays reachable for as long as a view holds this
 * listener.
 */
final class RushCarAndServerOrderDetailInnerClickListener implements View.OnClickListener {
  private final RushCarAndServerOrderDetailActivity$1 owner;

  private RushCarAndServerOrderDetailInnerClickListener(
    RushCarAndServerOrderDetailActivity$1 owner) {
    this.owner = owner;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent runs before the owner's handler.
    VdsAgent.onClick(this, view);
    owner.onInnerClick(view);
  }

  public static View.OnClickListener create(RushCarAndServerOrderDetailActivity$1 owner) {
    return new RushCarAndServerOrderDetailInnerClickListener(owner);
  }
}
