/*
 * Forwards view clicks to StoreFrgm.onClickView after logging each one to GrowingIO's VdsAgent.
 * Instances come only from create, since the constructor is private.
 */
package com.xi6666.store;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreFrgmClickListener implements View.OnClickListener {
  private final StoreFrgm fragment;

  private StoreFrgmClickListener(StoreFrgm fragment) {
    this.fragment = fragment;
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onClickView(view);
  }

  public static View.OnClickListener create(StoreFrgm fragment) {
    return new StoreFrgmClickListener(fragment);
  }
}
