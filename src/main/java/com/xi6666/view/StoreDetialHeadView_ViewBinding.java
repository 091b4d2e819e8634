/*
 * Binds the store detail header's views into the target's fields and routes taps on three of them
 * to the target's single viewOnclick method. The constructor looks up each view and wires the
 * three click targets. unbind nulls every field, takes the listeners off the three saved views and
 * clears target, so it works only once per binding.
 */
package com.xi6666.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xi6666.R;

/**
 * Binds the store detail header. Navigation, buy and "more" all call viewOnclick, which branches
 * on the view id.
 */
public class StoreDetialHeadView_ViewBinding<T extends StoreDetialHeadView> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept in their own fields because unbind removes their listeners
   * after the target's fields are already null.
   */
  private View navigationView;

  private View buyView;

  private View moreView;

  public StoreDetialHeadView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCbSd = finder.findRequiredViewAsType(source, R.id.cb_sd, "field 'mCbSd'", ConvenientBanner.class);
    // The navigation, buy and more views each serve as both a field and a click target. Each is
    // found once by findRequiredView and then cast to the field's type.
    view = finder.findRequiredView(source, R.id.txt_navigationNavigation, "field 'mTxtNavigationNavigation' and method 'viewOnclick'");
    target.mTxtNavigationNavigation = finder.castView(view, R.id.txt_navigationNavigation, "field 'mTxtNavigationNavigation'", TextView.class);
    navigationView = view;
    // All three listeners call the same viewOnclick with the tapped view, so that method must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.mTxtAddress = finder.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtIsopen = finder.findRequiredViewAsType(source, R.id.txt_isopen, "field 'mTxtIsopen'", TextView.class);
    target.mTxtPingfeng = finder.findRequiredViewAsType(source, R.id.txt_pingfeng, "field 'mTxtPingfeng'", TextView.class);
    target.mTxtDistance = finder.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mMgvSdServer = finder.findRequiredViewAsType(source, R.id.mgv_sd_server, "field 'mMgvSdServer'", RecyclerView.class);
    target.mLlSdStar = finder.findRequiredViewAsType(source, R.id.ll_sd_star, "field 'mLlSdStar'", LinearLayout.class);
    target.mLlEvaluateStar = finder.findRequiredViewAsType(source, R.id.ll_evaluate_star, "field 'mLlEvaluateStar'", LinearLayout.class);
    target.mTxtEvaluateNum = finder.findRequiredViewAsType(source, R.id.txt_evaluate_num, "field 'mTxtEvaluateNum'", TextView.class);
    target.mTxtEvaluateFen = finder.findRequiredViewAsType(source, R.id.txt_evaluate_fen, "field 'mTxtEvaluateFen'", TextView.class);
    target.mMgvEvaluateType = finder.findRequiredViewAsType(source, R.id.mgv_evaluate_type, "field 'mMgvEvaluateType'", RecyclerView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rc_sd_server, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'viewOnclick'");
    target.mTxtBuy = finder.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    // mTvMore holds the txt_more text view. The more click is wired on mTxtMore, which is the
    // RelativeLayout under rl_more despite its name.
    target.mTvMore = finder.findRequiredViewAsType(source, R.id.txt_more, "field 'mTvMore'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_more, "field 'mTxtMore' and method 'viewOnclick'");
    target.mTxtMore = finder.castView(view, R.id.rl_more, "field 'mTxtMore'", RelativeLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    // Looked up as required like the rest, so a header layout without rl_service fails to bind.
    target.mRlService = finder.findRequiredViewAsType(source, R.id.rl_service, "field 'mRlService'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCbSd = null;
    target.mTxtNavigationNavigation = null;
    target.mTxtAddress = null;
    target.mTxtIsopen = null;
    target.mTxtPingfeng = null;
    target.mTxtDistance = null;
    target.mMgvSdServer = null;
    target.mLlSdStar = null;
    target.mLlEvaluateStar = null;
    target.mTxtEvaluateNum = null;
    target.mTxtEvaluateFen = null;
    target.mMgvEvaluateType = null;
    target.mRecyclerView = null;
    target.mTxtBuy = null;
    target.mTvMore = null;
    target.mTxtMore = null;
    target.mRlService = null;

    // Setting the listeners to null drops the anonymous listener objects, which hold the target,
    // from the views.
    navigationView.setOnClickListener(null);
    navigationView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
