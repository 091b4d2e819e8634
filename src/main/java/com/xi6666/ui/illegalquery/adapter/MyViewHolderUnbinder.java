/*
 * Fills and later clears the view fields of an order view holder. The constructor looks up each
 * view in the source by resource id and stores it on the holder. unbind sets the same fields back
 * to null and drops the holder, so it can succeed only once. Any field added to the holder needs a
 * matching line in both places, or it stays unset or is never cleared.
 */
package com.xi6666.ui.illegalquery.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.IllegaOrderView;
import com.xi6666.view.countdownview.CountdownView;

/**
 * <p>  违章微查询订单的viewholder绑定
 */
public class MyViewHolderUnbinder<T extends IllegaOrderAdapter.MyViewHolder> implements Unbinder {
  /**
   * The bound holder. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Assigns directly to the holder's package-access fields, so this class must stay in the
   * adapter's package.
   */
  public MyViewHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source or the view is not of the
    // given class. The quoted field name identifies the culprit in that error.
    target.mIovHead = finder.findRequiredViewAsType(source, R.id.iov_head, "field 'mIovHead'", IllegaOrderView.class);
    target.mTxtPaymentState = finder.findRequiredViewAsType(source, R.id.txt_payment_state, "field 'mTxtPaymentState'", TextView.class);
    target.mTxtDelete = finder.findRequiredViewAsType(source, R.id.txt_delete, "field 'mTxtDelete'", TextView.class);
    target.mTxtPay = finder.findRequiredViewAsType(source, R.id.txt_pay, "field 'mTxtPay'", TextView.class);
    target.mTxtPaymentTime = finder.findRequiredViewAsType(source, R.id.txt_payment_time, "field 'mTxtPaymentTime'", TextView.class);
    target.mRlPayment = finder.findRequiredViewAsType(source, R.id.rl_payment, "field 'mRlPayment'", RelativeLayout.class);
    target.mTxtHandling = finder.findRequiredViewAsType(source, R.id.txt_handling, "field 'mTxtHandling'", TextView.class);
    target.mTxtHandledState = finder.findRequiredViewAsType(source, R.id.txt_handled_state, "field 'mTxtHandledState'", TextView.class);
    target.mTxtHandledDelete = finder.findRequiredViewAsType(source, R.id.txt_handled_delete, "field 'mTxtHandledDelete'", TextView.class);
    target.mRlHandled = finder.findRequiredViewAsType(source, R.id.rl_handled, "field 'mRlHandled'", RelativeLayout.class);
    target.mTxtBackedState = finder.findRequiredViewAsType(source, R.id.txt_backed_state, "field 'mTxtBackedState'", TextView.class);
    target.mTxtBackedExplainOne = finder.findRequiredViewAsType(source, R.id.txt_backed_explain_one, "field 'mTxtBackedExplainOne'", TextView.class);
    target.mTxtBackedExplainTwo = finder.findRequiredViewAsType(source, R.id.txt_backed_explain_two, "field 'mTxtBackedExplainTwo'", TextView.class);
    target.mRlBacked = finder.findRequiredViewAsType(source, R.id.rl_backed, "field 'mRlBacked'", RelativeLayout.class);
    target.mCountDownTextView = finder.findRequiredViewAsType(source, R.id.ctv_pay_time, "field 'mCountDownTextView'", CountdownView.class);
  }

  /**
   * Clears every view reference set in the constructor, so the holder no longer keeps those views
   * reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIovHead = null;
    target.mTxtPaymentState = null;
    target.mTxtDelete = null;
    target.mTxtPay = null;
    target.mTxtPaymentTime = null;
    target.mRlPayment = null;
    target.mTxtHandling = null;
    target.mTxtHandledState = null;
    target.mTxtHandledDelete = null;
    target.mRlHandled = null;
    target.mTxtBackedState = null;
    target.mTxtBackedExplainOne = null;
    target.mTxtBackedExplainTwo = null;
    target.mRlBacked = null;
    target.mCountDownTextView = null;

    // Clearing the target arms the check above for any later call.
    this.target = null;
  }
}
