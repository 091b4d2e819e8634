/*
 * Connects MyEvaluateAndAnswerActivity to ButterKnife: bind passes the target, finder and source
 * to a new MyEvaluateAndAnswerActivityBinding and returns it as the Unbinder.
 */
package com.xi6666.evaluate.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for MyEvaluateAndAnswerActivity.
 */
public final class MyEvaluateAndAnswerActivity_ViewBinder implements ViewBinder<MyEvaluateAndAnswerActivity> {
  @Override
  public Unbinder bind(Finder finder, MyEvaluateAndAnswerActivity target, Object source) {
    return new MyEvaluateAndAnswerActivityBinding<>(target, finder, source);
  }
}
