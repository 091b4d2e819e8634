/*
 * Binds the evaluation row's seven views into the target's fields and routes taps on the like
 * count to onPraiseClick. unbind undoes both and can be called only once.
 */
package com.xi6666.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * Binds one store evaluation row; the like count calls onPraiseClick.
 */
public class StoreDetialEvaluateView_ViewBinding<T extends StoreDetialEvaluateView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can take the click listener off the like view.
   */
  private View praiseView;

  public StoreDetialEvaluateView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the view is missing or is
    // of the wrong type.
    target.mIvEvaluateLabel = finder.findRequiredViewAsType(source, R.id.iv_evaluate_label, "field 'mIvEvaluateLabel'", ImageView.class);
    target.mTxtEvaluatePhone = finder.findRequiredViewAsType(source, R.id.txt_evaluate_phone, "field 'mTxtEvaluatePhone'", TextView.class);
    target.mTxtEvaluateTime = finder.findRequiredViewAsType(source, R.id.txt_evaluate_time, "field 'mTxtEvaluateTime'", TextView.class);
    target.mLlEvaluateItemStar = finder.findRequiredViewAsType(source, R.id.ll_evaluate_item_star, "field 'mLlEvaluateItemStar'", LinearLayout.class);
    target.mTxtEvaluateContent = finder.findRequiredViewAsType(source, R.id.txt_evaluate_content, "field 'mTxtEvaluateContent'", TextView.class);
    target.mRvEvaluatePictures = finder.findRequiredViewAsType(source, R.id.rv_evaluate_pictures, "field 'mRvEvaluatePictures'", RecyclerView.class);
    // The like view is looked up once and then used both as the field and as the click target.
    view = finder.findRequiredView(source, R.id.txt_evaluate_praise, "field 'mTxtEvaluatePraise' and method 'onPraiseClick'");
    target.mTxtEvaluatePraise = finder.castView(view, R.id.txt_evaluate_praise, "field 'mTxtEvaluatePraise'", TextView.class);
    praiseView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, so a
    // quick double tap does not toggle the like twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPraiseClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvEvaluateLabel = null;
    target.mTxtEvaluatePhone = null;
    target.mTxtEvaluateTime = null;
    target.mLlEvaluateItemStar = null;
    target.mTxtEvaluateContent = null;
    target.mRvEvaluatePictures = null;
    target.mTxtEvaluatePraise = null;

    praiseView.setOnClickListener(null);
    praiseView = null;

    this.target = null;
  }
}
