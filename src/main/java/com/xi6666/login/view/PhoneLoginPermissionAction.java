/*
 * Passes each item an RxPermissions stream emits to the fragment's onPermissionResult, casting it
 * to Permission, so any other item type fails with ClassCastException; only create builds one.
 */
package com.xi6666.login.view;

import com.tbruyelle.rxpermissions.Permission;

import rx.functions.Action1;

final class PhoneLoginPermissionAction implements Action1 {
  private final PhoneLoginFrgm frgm;

  private PhoneLoginPermissionAction(PhoneLoginFrgm frgm) {
    this.frgm = frgm;
  }

  @Override
  public void call(Object permission) {
    frgm.onPermissionResult((Permission) permission);
  }

  public static Action1 create(PhoneLoginFrgm frgm) {
    return new PhoneLoginPermissionAction(frgm);
  }
}
