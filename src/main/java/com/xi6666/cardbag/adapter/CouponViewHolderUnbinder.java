/*
 * Looks up every view of a coupon row by resource id and stores each one in the matching field of
 * the holder, then on unbind sets those fields back to null so the holder stops referring to the
 * views. All lookups happen together in the constructor, and unbind works once per instance
 * because it also drops its own reference to the holder.
 */
package com.xi6666.cardbag.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.order.other.SwipeMenuLayout;

public class CouponViewHolderUnbinder<T extends CouponAdapter.MyViewHolder>  implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null afterwards means the bindings are gone.
   */
  protected T holder;

  public CouponViewHolderUnbinder(T holder, Finder finder, Object source) {
      this.holder = holder;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted field text is what that failure message names.
    holder.mTxtCouponMoney = finder.findRequiredViewAsType(source, R.id.txt_coupon_money, "field 'mTxtCouponMoney'", TextView.class);
    holder.mTxtCouponCanuse = finder.findRequiredViewAsType(source, R.id.txt_coupon_canuse, "field 'mTxtCouponCanuse'", TextView.class);
    holder.mIcCouponListDai = finder.findRequiredViewAsType(source, R.id.ic_coupon_list_dai, "field 'mIcCouponListDai'", TextView.class);
    holder.mTxtCouponName = finder.findRequiredViewAsType(source, R.id.txt_coupon_name, "field 'mTxtCouponName'", TextView.class);
    holder.mTxtCouponUse = finder.findRequiredViewAsType(source, R.id.txt_coupon_use, "field 'mTxtCouponUse'", TextView.class);
    holder.mTxtCouponData = finder.findRequiredViewAsType(source, R.id.txt_coupon_data, "field 'mTxtCouponData'", TextView.class);
    holder.mSwipeMenuLayout = finder.findRequiredViewAsType(source, R.id.sml_coupon, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    holder.mDelete = finder.findRequiredViewAsType(source, R.id.iv_coupon_delete, "field 'mDelete'", ImageView.class);
    holder.mCouponGoUse = finder.findRequiredViewAsType(source, R.id.txt_coupon_gouse, "field 'mCouponGoUse'", TextView.class);
      holder.mState = finder.findRequiredViewAsType(source, R.id.iv_coupon_state,"field 'mState'",ImageView.class);
      holder.mRelativeLayoutBg = finder.findRequiredViewAsType(source,R.id.rl_coupon_bg,"field 'mRelativeLayoutBg'" , RelativeLayout.class);
  }

  public void unbind() {
    T target = this.holder;
    // A second call finds the holder already null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtCouponMoney = null;
    target.mTxtCouponCanuse = null;
    target.mIcCouponListDai = null;
    target.mTxtCouponName = null;
    target.mTxtCouponUse = null;
    target.mTxtCouponData = null;
    target.mSwipeMenuLayout = null;
    target.mDelete = null;
    target.mCouponGoUse = null;
    target.mState = null;
    target.mRelativeLayoutBg = null;

    // Cleared last, so any later unbind call reaches the check above.
    this.holder = null;
  }
}
