/*
 * Looks up the promotion image and its close image for a PromotionDialog through Finder and
 * assigns them to the dialog's fields without attaching listeners. unbind clears both fields and
 * the target, and rejects a second call with IllegalStateException.
 */
package com.xi6666.view.dialog;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class PromotionDialogBinder<T extends PromotionDialog> implements Unbinder {
  protected T target;

  public PromotionDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIvPromotion = finder.findRequiredViewAsType(source, R.id.iv_promotion, "field 'mIvPromotion'", ImageView.class);
    target.mIvClose = finder.findRequiredViewAsType(source, R.id.iv_promotion_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPromotion = null;
    target.mIvClose = null;

    this.target = null;
  }
}
