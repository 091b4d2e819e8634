/*
 * Adapts the no-oil-card view's callback to the fragment: each onNoOilCardAction call is forwarded
 * to the held fragment's onNoOilCardClick, and instances are made only through create.
 */
package com.xi6666.cardbag.view;

import com.xi6666.view.NoOilCardView;

final class AddOilCardFrgmNoCardListener implements NoOilCardView.NoOilCardListener {
  private final AddOilCardFrgm frgm;

  private AddOilCardFrgmNoCardListener(AddOilCardFrgm frgm) {
    this.frgm = frgm;
  }

  @Override public void onNoOilCardAction() {
    frgm.onNoOilCardClick();
  }

  public static NoOilCardView.NoOilCardListener create(AddOilCardFrgm frgm) {
    return new AddOilCardFrgmNoCardListener(frgm);
  }
}
