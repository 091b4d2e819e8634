/*
 * Forwards each banner index callback unchanged to FindFragment.onBannerClick. Instances come only
 * from create, because the constructor is private.
 */
package com.xi6666.ui.find.view;

import com.xi6666.common.OnIndexChangedListener;

final class BannerClickListener implements OnIndexChangedListener {
  private final FindFragment fragment;

  private BannerClickListener(FindFragment fragment) {
    this.fragment = fragment;
  }

  public static OnIndexChangedListener create(FindFragment fragment) {
    return new BannerClickListener(fragment);
  }

  @Override
  public void onIndexChanged(int index) {
    fragment.onBannerClick(index);
  }
}
