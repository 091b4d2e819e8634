/*
 * Butter Knife unbinder for StoreEvaluateView. The constructor looks up seven views by id: a
 * RecyclerView, an EvaluateBar, three TextViews, a CheckBox and an ImageView. It stores each in
 * the matching field of the target, and unbind sets all seven back to null.
 */
package com.xi6666.store.custom;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreEvaluateViewBinder<T extends StoreEvaluateView> implements Unbinder {

  protected T target;

  public StoreEvaluateViewBinder(T target, Finder finder, Object view) {
    this.target = target;

    // Each lookup needs the id to be present and of the named type. A missing or mismatched view
    // fails at that line with the quoted field name, and fields assigned before it stay set.
    target.mImagesRv = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_image_rv, "field 'mImagesRv'", RecyclerView.class);
    target.mLevelEb = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_level_eb, "field 'mLevelEb'", EvaluateBar.class);
    target.mCommentTv = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_comment_tv, "field 'mCommentTv'", TextView.class);
    target.mTelTv = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_tel_tv, "field 'mTelTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_time_tv, "field 'mTimeTv'", TextView.class);
    target.mFabulousCk = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_fabulous_ck, "field 'mFabulousCk'", CheckBox.class);
    target.mStoreTypeIv = finder.findRequiredViewAsType(view, R.id.view_store_evaluate_type_iv, "field 'mStoreTypeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImagesRv = null;
    target.mLevelEb = null;
    target.mCommentTv = null;
    target.mTelTv = null;
    target.mTimeTv = null;
    target.mFabulousCk = null;
    target.mStoreTypeIv = null;

    this.target = null;
  }
}
