/*
 * Adapts an AddOilRechargeDetialDialog to View.OnClickListener. The private constructor leaves
 * create as the only entry point, and every click, on whichever view the listener is attached to,
 * is passed with that view to the dialog's onCloseClick.
 */
package com.xi6666.view.dialog;

import android.view.View;

// Forwards clicks to the dialog's click handler.
final class AddOilRechargeDetialDialogClickListener implements View.OnClickListener {
  private final AddOilRechargeDetialDialog dialog;

  private AddOilRechargeDetialDialogClickListener(AddOilRechargeDetialDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View p0) {
    dialog.onCloseClick(p0);
  }

  public static View.OnClickListener create(AddOilRechargeDetialDialog dialog) {
    return new AddOilRechargeDetialDialogClickListener(dialog);
  }
}
