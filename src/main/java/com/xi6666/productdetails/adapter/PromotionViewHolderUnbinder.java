/*
 * Fills and clears the promotion holder's four views for Butter Knife. The constructor looks up
 * two TextViews, a third TextView and an ImageView by id and stores them on the target; unbind
 * nulls each one and then drops the target.
 */
package com.xi6666.productdetails.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class PromotionViewHolderUnbinder<T extends PromotionAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public PromotionViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of the four ids fails at bind time with a
    // message naming the field.
    target.mTxtProductType = finder.findRequiredViewAsType(source, R.id.txt_product_type, "field 'mTxtProductType'", TextView.class);
    target.mTxtProductFlag = finder.findRequiredViewAsType(source, R.id.txt_product_flag, "field 'mTxtProductFlag'", TextView.class);
    target.mTxtProductPromotion = finder.findRequiredViewAsType(source, R.id.txt_product_promotion, "field 'mTxtProductPromotion'", TextView.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local before the check and nulling this.target last makes a second call throw
    // instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtProductType = null;
    target.mTxtProductFlag = null;
    target.mTxtProductPromotion = null;
    target.mImageView = null;

    this.target = null;
  }
}
