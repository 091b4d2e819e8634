/*
 * Click listener that reports each tap to VdsAgent and then asks the home page fragment to open
 * the gas station location screen; instances are built only through create.
 */
package com.xi6666.ui.homepage.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GasStationClickListener implements View.OnClickListener {
  private final HomePageFragment fragment;

  private GasStationClickListener(HomePageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomePageFragment fragment) {
    return new GasStationClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.openGasStation(
        view
    );
  }
}
