package com.xi6666.ui.store.view;

/**
 * Forwards the clicked banner position to openStoreDetail on the fragment.
 */
final class StoreFragmentBannerListener implements com.bigkoo.convenientbanner.c.b_2 {
  private final StoreFragment fragment;

  private StoreFragmentBannerListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static com.bigkoo.convenientbanner.c.b_2 create(StoreFragment fragment) {
    return new StoreFragmentBannerListener(fragment);
  }

  @Override
  public void a(int position) {
    fragment.openStoreDetail(position);
  }
}
