package com.xi6666.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InPutPwdAct_ViewBinder implements ViewBinder<InPutPwdAct> {
  @Override
  public Unbinder bind(Finder finder, final InPutPwdAct target, Object source) {
    // All binding is delegated to InPutPwdActBinder, with the arguments passed through unchanged.
    return new InPutPwdActBinder<>(target, finder, source);
  }
}
