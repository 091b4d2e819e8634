/*
 * Binds the goods evaluation screen's views into fields of the target activity. These are the
 * goods image, the rating bar, the text input and its counter, and five numbered slots, each with
 * an add image, a Cha image and a frame. A NiMing checkbox and its row are bound as well. Only the
 * add-image view gets a listener, which calls the activity's no-argument onClick. unbind clears
 * all twenty-two fields, drops the target and detaches that one listener, and may run only once.
 */
package com.xi6666.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;
import com.xi6666.store.custom.EvaluateBar;

public class GoodsEvaluateActivityBinder<T extends GoodsEvaluateActivity> implements Unbinder {
  protected T target;
  /**
   * The one view given a listener, held here so unbind can still reach it after the target's
   * fields are nulled.
   */
  private View viewIvAddImg;;

  public GoodsEvaluateActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.mIvEvaluateGoodsImg = finder.findRequiredViewAsType(source, R.id.iv_evaluate_goods_img, "field 'mIvEvaluateGoodsImg'", ImageView.class);
    target.mEvaluateRating = finder.findRequiredViewAsType(source, R.id.evaluate_rating, "field 'mEvaluateRating'", EvaluateBar.class);
    target.mEtEvaluateDesc = finder.findRequiredViewAsType(source, R.id.et_evaluate_desc, "field 'mEtEvaluateDesc'", EditText.class);
    target.mTvInputNumEvaluate = finder.findRequiredViewAsType(source, R.id.tv_input_num_evaluate, "field 'mTvInputNumEvaluate'", TextView.class);
    // Looked up as a raw View first, so the same instance is cast into mIvAddImg and also given
    // the listener.
    view = finder.findRequiredView(source, R.id.iv_add_img, "field 'mIvAddImg' and method 'onClick'");
    target.mIvAddImg = finder.castView(view, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    viewIvAddImg = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so taps in quick succession reach doClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // The tapped view p0 is discarded, because onClick takes no argument.
        target.onClick();
      }
    });
    // Each of the five numbered slots has an image, a Cha image and a frame bound here. All of
    // them are required, so a layout missing any one slot fails construction.
    target.mIvAddImg1 = finder.findRequiredViewAsType(source, R.id.iv_add_img1, "field 'mIvAddImg1'", ImageView.class);
    target.mIvAddImg2 = finder.findRequiredViewAsType(source, R.id.iv_add_img2, "field 'mIvAddImg2'", ImageView.class);
    target.mIvAddImg3 = finder.findRequiredViewAsType(source, R.id.iv_add_img3, "field 'mIvAddImg3'", ImageView.class);
    target.mIvAddImg4 = finder.findRequiredViewAsType(source, R.id.iv_add_img4, "field 'mIvAddImg4'", ImageView.class);
    target.mIvAddImg5 = finder.findRequiredViewAsType(source, R.id.iv_add_img5, "field 'mIvAddImg5'", ImageView.class);
    target.mIvCha1 = finder.findRequiredViewAsType(source, R.id.iv_cha1, "field 'mIvCha1'", ImageView.class);
    target.mIvCha2 = finder.findRequiredViewAsType(source, R.id.iv_cha2, "field 'mIvCha2'", ImageView.class);
    target.mIvCha3 = finder.findRequiredViewAsType(source, R.id.iv_cha3, "field 'mIvCha3'", ImageView.class);
    target.mIvCha4 = finder.findRequiredViewAsType(source, R.id.iv_cha4, "field 'mIvCha4'", ImageView.class);
    target.mIvCha5 = finder.findRequiredViewAsType(source, R.id.iv_cha5, "field 'mIvCha5'", ImageView.class);
    target.mFlAddImg1 = finder.findRequiredViewAsType(source, R.id.fl_add_img1, "field 'mFlAddImg1'", FrameLayout.class);
    target.mFlAddImg2 = finder.findRequiredViewAsType(source, R.id.fl_add_img2, "field 'mFlAddImg2'", FrameLayout.class);
    target.mFlAddImg3 = finder.findRequiredViewAsType(source, R.id.fl_add_img3, "field 'mFlAddImg3'", FrameLayout.class);
    target.mFlAddImg4 = finder.findRequiredViewAsType(source, R.id.fl_add_img4, "field 'mFlAddImg4'", FrameLayout.class);
    target.mFlAddImg5 = finder.findRequiredViewAsType(source, R.id.fl_add_img5, "field 'mFlAddImg5'", FrameLayout.class);
    target.mCbIsNiMing = finder.findRequiredViewAsType(source, R.id.cb_niming_comment, "field 'mCbIsNiMing'", CheckBox.class);
    target.mLLIsNiMing = finder.findRequiredViewAsType(source, R.id.ll_niming_comment, "field 'mLLIsNiMing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvEvaluateGoodsImg = null;
    target.mEvaluateRating = null;
    target.mEtEvaluateDesc = null;
    target.mTvInputNumEvaluate = null;
    target.mIvAddImg = null;
    target.mIvAddImg1 = null;
    target.mIvAddImg2 = null;
    target.mIvAddImg3 = null;
    target.mIvAddImg4 = null;
    target.mIvAddImg5 = null;
    target.mIvCha1 = null;
    target.mIvCha2 = null;
    target.mIvCha3 = null;
    target.mIvCha4 = null;
    target.mIvCha5 = null;
    target.mFlAddImg1 = null;
    target.mFlAddImg2 = null;
    target.mFlAddImg3 = null;
    target.mFlAddImg4 = null;
    target.mFlAddImg5 = null;
    target.mCbIsNiMing = null;
    target.mLLIsNiMing = null;

    this.target = null;

    // Removing the listener releases the anonymous class, which captures target, so the view no
    // longer keeps the activity reachable.
    viewIvAddImg.setOnClickListener(null);
    viewIvAddImg = null;
  }
}
