/*
 * Delegates editor actions to StoreFragment.onEditorAction with the same view, action id and key
 * event, and returns its boolean, so the fragment decides whether the action counts as handled.
 */
package com.xi6666.ui.store.view;

import android.view.KeyEvent;
import android.widget.TextView;

final class StoreFragmentEditorActionListener implements TextView.OnEditorActionListener {
  private final StoreFragment fragment;

  private StoreFragmentEditorActionListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(StoreFragment fragment) {
    return new StoreFragmentEditorActionListener(fragment);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onEditorAction(view, actionId, event);
  }
}
