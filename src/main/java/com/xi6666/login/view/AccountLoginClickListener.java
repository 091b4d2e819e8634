/*
 * Turns a View click into a call to the fragment's togglePasswordVisibility, passing the clicked
 * view along; instances come only from create, since the constructor is private.
 */
package com.xi6666.login.view;

import android.view.View;

final class AccountLoginClickListener implements View.OnClickListener {
  private final AccountLoginFrgm frgm;

  private AccountLoginClickListener(AccountLoginFrgm frgm) {
    this.frgm = frgm;
  }

  @Override
  public void onClick(View view) {
    frgm.togglePasswordVisibility(view);
  }

  public static View.OnClickListener create(AccountLoginFrgm frgm) {
    return new AccountLoginClickListener(frgm);
  }
}
