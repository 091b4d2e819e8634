/*
 * ButterKnife hook that binds a SelectEvaluateGoodsActivity by handing target, finder and source
 * to a new SelectEvaluateGoodsActivityBinder as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectEvaluateGoodsActivity_ViewBinder implements ViewBinder<SelectEvaluateGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectEvaluateGoodsActivity target,
      Object source) {
    return new SelectEvaluateGoodsActivityBinder<>(target, finder, source);
  }
}
