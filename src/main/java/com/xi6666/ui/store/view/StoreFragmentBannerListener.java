/*
 * Passes the clicked banner position from the convenientbanner item callback straight to
 * StoreFragment.openStoreDetail, unchanged; create is the only public way to build it.
 */
package com.xi6666.ui.store.view;

final class StoreFragmentBannerListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
  private final StoreFragment fragment;

  private StoreFragmentBannerListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static com.bigkoo.convenientbanner.listener.OnItemClickListener create(StoreFragment fragment) {
    return new StoreFragmentBannerListener(fragment);
  }

  @Override
  public void onItemClick(int position) {
    fragment.openStoreDetail(position);
  }
}
