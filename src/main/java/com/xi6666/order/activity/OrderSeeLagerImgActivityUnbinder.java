/*
 * Looks up three views by id in source at construction, stores two in the target and keeps the
 * back view so unbind can later detach its click listener. The lookups are the required kind, so a
 * layout lacking one of the ids fails at construction rather than leaving a null field.
 */
package com.xi6666.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

/**
 * Binds the picture pager and its page count, and routes the back view to target.onClick. unbind
 * reverses both and may run only once.
 */
public class OrderSeeLagerImgActivityUnbinder<T extends OrderSeeLagerImgActivity> implements Unbinder {
  protected T target;
  private View viewIvLagerImgBack;

  public OrderSeeLagerImgActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.mVpLagerImg = finder.findRequiredViewAsType(source, R.id.vp_lager_img, "field 'mVpLagerImg'", ViewPager.class);
    target.mTvLagerImgIndex = finder.findRequiredViewAsType(source, R.id.tv_lager_img_index, "field 'mTvLagerImgIndex'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_lager_img_back, "method 'onClick'");
    viewIvLagerImgBack = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap calls target.onClick
    // once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpLagerImg = null;
    target.mTvLagerImgIndex = null;

    // target is cleared before the listener so that a second unbind fails fast at the null check
    // above instead of reaching the already nulled view.
    this.target = null;

    viewIvLagerImgBack.setOnClickListener(null);
    viewIvLagerImgBack = null;
  }
}
