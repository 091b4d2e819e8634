/*
 * Captures a list position and the row's view holder when built. On a click it first reports to
 * the analytics agent, then hands position, holder and tapped view to the adapter's onItemClick.
 * create is the only way to get one, since the constructor is private.
 */
package com.xi6666.car.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyCarItemClickListener implements View.OnClickListener {
  private final MyCarAdapter adapter;

  private final int position;

  private final MyCarAdapter.MyCarViewHolder holder;

  private MyCarItemClickListener(MyCarAdapter adapter, int position, MyCarAdapter.MyCarViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onItemClick(position, holder, view);
  }

  public static View.OnClickListener create(MyCarAdapter adapter, int position,
      MyCarAdapter.MyCarViewHolder holder) {
    return new MyCarItemClickListener(adapter, position, holder);
  }
}
