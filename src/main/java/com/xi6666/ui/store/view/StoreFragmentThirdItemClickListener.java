/*
 * Hands an AdapterView item click to StoreFragment.onSortItemSelected with all four callback
 * arguments as given, after VdsAgent.onItemClick sees them first; instances are built only through
 * create, which fixes the target fragment.
 */
package com.xi6666.ui.store.view;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreFragmentThirdItemClickListener implements AdapterView.OnItemClickListener {
  private final StoreFragment fragment;

  private StoreFragmentThirdItemClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(StoreFragment fragment) {
    return new StoreFragmentThirdItemClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    fragment.onSortItemSelected(parent, view, position, id);
  }
}
