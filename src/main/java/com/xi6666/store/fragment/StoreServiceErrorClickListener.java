/*
 * Click listener set on StoreServiceFrgm's error view. After VdsAgent sees the click, it calls the
 * fragment's package-private reload with the clicked view, which shows loading and requests the
 * current page again.
 */
package com.xi6666.store.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreServiceErrorClickListener implements View.OnClickListener {
  private final StoreServiceFrgm frgm;

  private StoreServiceErrorClickListener(StoreServiceFrgm frgm) {
    this.frgm = frgm;
  }

  @Override @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    frgm.reload(v);
  }

  public static View.OnClickListener create(StoreServiceFrgm frgm) {
    return new StoreServiceErrorClickListener(frgm);
  }
}
