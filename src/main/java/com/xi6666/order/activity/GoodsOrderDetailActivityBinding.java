/*
 * Binds the goods-order detail screen's layout to a GoodsOrderDetailActivity through Butter Knife,
 * following the same construct-then-unbind pattern as the confirmation screen's binding. The
 * constructor resolves every view by id from the source, stores it in a target field, and for
 * twelve of them also keeps the view privately and adds a debouncing listener that calls the
 * target's onClick(View). The layout holds paired top and bottom containers named for order states
 * (wait pay, wait send, wait receive, done, cancelled) plus a reload panel; this binding only
 * hands them to the activity, which decides what to show. unbind() must be called at most once: it
 * nulls the target's fields, detaches the twelve listeners and clears the target.
 */
package com.xi6666.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.order.other.ListViewForScrollView;

/**
 * Generic over the activity type so a subclass of GoodsOrderDetailActivity can reuse this binding
 * unchanged.
 */
public class GoodsOrderDetailActivityBinding<T extends GoodsOrderDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these twelve fields keeps one clickable view purely so unbind() can remove its
   * listener; they are never read otherwise.
   */
  private View viewCallStorePhone;

  private View viewCallKefuPhone;

  private View viewCancelOrder;

  private View viewToPay;

  private View viewApplyDrawback;

  private View viewTixingSend;

  private View viewAffirmReceive;

  private View viewToEvaluateOrSeeEvaluate;

  private View viewSeeDrawback;

  private View viewReceiveSeeWuliu;

  private View viewStoreSeeWuliu;

  private View viewReloadData;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws from the Finder, and
   * views later in the sequence stay unbound with no listeners.
   */
  public GoodsOrderDetailActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Five top containers are bound in a row, one per order state; they are only assigned here,
    // and the activity switches their visibility.
    target.mLlWaitPayTop = finder.findRequiredViewAsType(source, R.id.ll_wait_pay_top, "field 'mLlWaitPayTop'", LinearLayout.class);
    target.mLlWaitSendTop = finder.findRequiredViewAsType(source, R.id.ll_wait_send_top, "field 'mLlWaitSendTop'", LinearLayout.class);
    target.mLlWaitReceiveTop = finder.findRequiredViewAsType(source, R.id.ll_wait_receive_top, "field 'mLlWaitReceiveTop'", LinearLayout.class);
    target.mLlWaitHasDoneTop = finder.findRequiredViewAsType(source, R.id.ll_wait_has_done_top, "field 'mLlWaitHasDoneTop'", LinearLayout.class);
    target.mLlWaitHasCancelTop = finder.findRequiredViewAsType(source, R.id.ll_wait_has_cancel_top, "field 'mLlWaitHasCancelTop'", LinearLayout.class);
    // Plain display views get only a field; findRequiredViewAsType does lookup and cast in one
    // call, and the quoted text only appears in the exception message.
    target.mTvGoodsOrderNum = finder.findRequiredViewAsType(source, R.id.tv_goods_order_num, "field 'mTvGoodsOrderNum'", TextView.class);
    target.mTvLimitTime = finder.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'mTvLimitTime'", TextView.class);
    target.mTvCancelReason = finder.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'mTvCancelReason'", TextView.class);
    target.mTvDownOrderTime = finder.findRequiredViewAsType(source, R.id.tv_down_order_time, "field 'mTvDownOrderTime'", TextView.class);
    target.mTvGoodsOrderType = finder.findRequiredViewAsType(source, R.id.tv_goods_order_type, "field 'mTvGoodsOrderType'", TextView.class);
    target.mTvReceiveName = finder.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
    target.mTvReceivePhone = finder.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveAddress = finder.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mTvWuliuInfo = finder.findRequiredViewAsType(source, R.id.tv_wuliu_info, "field 'mTvWuliuInfo'", TextView.class);
    target.mLlReceiveAddress = finder.findRequiredViewAsType(source, R.id.ll_receive_address, "field 'mLlReceiveAddress'", LinearLayout.class);
    target.mIvStoreImg = finder.findRequiredViewAsType(source, R.id.iv_store_img, "field 'mIvStoreImg'", ImageView.class);
    target.mTvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvGoodsTotalAmonut = finder.findRequiredViewAsType(source, R.id.tv_goods_total_amount, "field 'mTvGoodsTotalAmonut'", TextView.class);
    target.mTvStoreAddress = finder.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    // For clickable views the lookup returns a plain View that is then cast for the field, so the
    // same instance can be saved and given a listener.
    view = finder.findRequiredView(source, R.id.iv_call_store_phone, "field 'mIvCallStorePhone' and method 'onClick'");
    target.mIvCallStorePhone = finder.castView(view, R.id.iv_call_store_phone, "field 'mIvCallStorePhone'", ImageView.class);
    viewCallStorePhone = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, which stops a
    // quick double tap from running onClick twice; the target receives the clicked view and must
    // branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The goods list is the project's ListViewForScrollView, placed inside the ScrollView bound
    // near the end.
    target.mLlStoreAddress = finder.findRequiredViewAsType(source, R.id.ll_store_address, "field 'mLlStoreAddress'", LinearLayout.class);
    target.mListViewForGoods = finder.findRequiredViewAsType(source, R.id.listView_for_goods, "field 'mListViewForGoods'", ListViewForScrollView.class);
    target.mTvTranslationMoney = finder.findRequiredViewAsType(source, R.id.tv_translation_money, "field 'mTvTranslationMoney'", TextView.class);
    target.mTvYouHuiQuan = finder.findRequiredViewAsType(source, R.id.tv_you_hui_quan, "field 'mTvYouHuiQuan'", TextView.class);
    target.mTvOrderTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
    // The customer-service phone view is a TextView, unlike the store phone which is an ImageView,
    // so castView is given TextView.class; a mismatch in the layout would throw here.
    view = finder.findRequiredView(source, R.id.tv_call_kefu_phone, "field 'mTvCallKefuPhone' and method 'onClick'");
    target.mTvCallKefuPhone = finder.castView(view, R.id.tv_call_kefu_phone, "field 'mTvCallKefuPhone'", TextView.class);
    viewCallKefuPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and pay buttons sit in the wait-pay bottom container bound right after them;
    // every button click is forwarded to the same onClick.
    view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onClick'");
    target.mBtnCancelOrder = finder.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_pay, "field 'mBtnToPay' and method 'onClick'");
    target.mBtnToPay = finder.castView(view, R.id.btn_to_pay, "field 'mBtnToPay'", Button.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlWaitPayBottom = finder.findRequiredViewAsType(source, R.id.ll_wait_pay_bottom, "field 'mLlWaitPayBottom'", LinearLayout.class);
    // The apply-drawback and remind-to-send buttons precede the wait-send bottom container bound
    // after them.
    view = finder.findRequiredView(source, R.id.btn_apply_drawback, "field 'mBtnApplyDrawback' and method 'onClick'");
    target.mBtnApplyDrawback = finder.castView(view, R.id.btn_apply_drawback, "field 'mBtnApplyDrawback'", Button.class);
    viewApplyDrawback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tixing_send, "field 'mBtnTixingSend' and method 'onClick'");
    target.mBtnTixingSend = finder.castView(view, R.id.btn_tixing_send, "field 'mBtnTixingSend'", Button.class);
    viewTixingSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlWaitSendBottom = finder.findRequiredViewAsType(source, R.id.ll_wait_send_bottom, "field 'mLlWaitSendBottom'", LinearLayout.class);
    // The confirm-receipt button belongs with the wait-receive bottom container that follows.
    view = finder.findRequiredView(source, R.id.btn_affirm_receive, "field 'mBtnAffirmReceive' and method 'onClick'");
    target.mBtnAffirmReceive = finder.castView(view, R.id.btn_affirm_receive, "field 'mBtnAffirmReceive'", Button.class);
    viewAffirmReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlWaitReceiveBottom = finder.findRequiredViewAsType(source, R.id.ll_wait_receive_bottom, "field 'mLlWaitReceiveBottom'", LinearLayout.class);
    // One button serves both evaluating and seeing an evaluation; the binding only wires the
    // click, and the activity chooses which action applies.
    view = finder.findRequiredView(source, R.id.btn_to_evaluate_or_see_evaluate, "field 'mBtnToEvaluateOrSeeEvaluate' and method 'onClick'");
    target.mBtnToEvaluateOrSeeEvaluate = finder.castView(view, R.id.btn_to_evaluate_or_see_evaluate, "field 'mBtnToEvaluateOrSeeEvaluate'", Button.class);
    viewToEvaluateOrSeeEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlHasDoneBottom = finder.findRequiredViewAsType(source, R.id.ll_has_done_bottom, "field 'mLlHasDoneBottom'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_see_drawback, "field 'mBtnSeeDrawback' and method 'onClick'");
    target.mBtnSeeDrawback = finder.castView(view, R.id.btn_see_drawback, "field 'mBtnSeeDrawback'", Button.class);
    viewSeeDrawback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancelled bottom container has no button bound here, so no listener is attached for that
    // state.
    target.mLlHasCancelBottom = finder.findRequiredViewAsType(source, R.id.ll_has_cancel_bottom, "field 'mLlHasCancelBottom'", LinearLayout.class);
    // Both logistics entries, one under the receive address and one under the store address, are
    // clickable LinearLayouts routed to onClick.
    view = finder.findRequiredView(source, R.id.ll_receive_see_wuliu, "field 'mLlReceiveSeeWuliu' and method 'onClick'");
    target.mLlReceiveSeeWuliu = finder.castView(view, R.id.ll_receive_see_wuliu, "field 'mLlReceiveSeeWuliu'", LinearLayout.class);
    viewReceiveSeeWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_store_see_wuliu, "field 'mLlStoreSeeWuliu' and method 'onClick'");
    target.mLlStoreSeeWuliu = finder.castView(view, R.id.ll_store_see_wuliu, "field 'mLlStoreSeeWuliu'", LinearLayout.class);
    viewStoreSeeWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlWuliuInfo = finder.findRequiredViewAsType(source, R.id.ll_wuliu_info, "field 'mLlWuliuInfo'", LinearLayout.class);
    // The reload panel and its button are bound so the activity can show a retry option; pressing
    // the button goes through the same onClick as every other click.
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_reload_data, "field 'mBtnReloadData' and method 'onClick'");
    target.mBtnReloadData = finder.castView(view, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    viewReloadData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last five views are display-only: the coupon and reduction rows, the reduction text and
    // an image, so none of them has a saved view field.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.god_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRlquan = finder.findRequiredViewAsType(source, R.id.rl_details_quan, "field 'mRlquan'", RelativeLayout.class);
    target.mRlJian = finder.findRequiredViewAsType(source, R.id.rl_details_jian, "field 'mRlJian'", RelativeLayout.class);
    target.mTvJian = finder.findRequiredViewAsType(source, R.id.tv_details_jian, "field 'mTvJian'", TextView.class);
    target.mIvDjq = finder.findRequiredViewAsType(source, R.id.iv_djq, "field 'mIvDjq'", ImageView.class);
  }

  /**
   * Tears down the binding; a second call throws IllegalStateException from the guard below
   * instead of failing on the nulled view fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field set in the constructor is nulled, so the activity no longer holds the
    // views after unbinding.
    target.mLlWaitPayTop = null;
    target.mLlWaitSendTop = null;
    target.mLlWaitReceiveTop = null;
    target.mLlWaitHasDoneTop = null;
    target.mLlWaitHasCancelTop = null;
    target.mTvGoodsOrderNum = null;
    target.mTvLimitTime = null;
    target.mTvCancelReason = null;
    target.mTvDownOrderTime = null;
    target.mTvGoodsOrderType = null;
    target.mTvReceiveName = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveAddress = null;
    target.mTvWuliuInfo = null;
    target.mLlReceiveAddress = null;
    target.mIvStoreImg = null;
    target.mTvStoreName = null;
    target.mTvGoodsTotalAmonut = null;
    target.mTvStoreAddress = null;
    target.mIvCallStorePhone = null;
    target.mLlStoreAddress = null;
    target.mListViewForGoods = null;
    target.mTvTranslationMoney = null;
    target.mTvYouHuiQuan = null;
    target.mTvOrderTotalAmount = null;
    target.mTvCallKefuPhone = null;
    target.mBtnCancelOrder = null;
    target.mBtnToPay = null;
    target.mLlWaitPayBottom = null;
    target.mBtnApplyDrawback = null;
    target.mBtnTixingSend = null;
    target.mLlWaitSendBottom = null;
    target.mBtnAffirmReceive = null;
    target.mLlWaitReceiveBottom = null;
    target.mBtnToEvaluateOrSeeEvaluate = null;
    target.mLlHasDoneBottom = null;
    target.mBtnSeeDrawback = null;
    target.mLlHasCancelBottom = null;
    target.mLlReceiveSeeWuliu = null;
    target.mLlStoreSeeWuliu = null;
    target.mLlWuliuInfo = null;
    target.mLlReloadData = null;
    target.mBtnReloadData = null;
    target.mScrollView = null;
    target.mRlquan = null;
    target.mRlJian = null;
    target.mTvJian = null;
    target.mIvDjq = null;

    // Listeners are removed using the views saved at binding time; the fields are then nulled to
    // release those views as well.
    viewCallStorePhone.setOnClickListener(null);
    viewCallStorePhone = null;
    viewCallKefuPhone.setOnClickListener(null);
    viewCallKefuPhone = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
    viewApplyDrawback.setOnClickListener(null);
    viewApplyDrawback = null;
    viewTixingSend.setOnClickListener(null);
    viewTixingSend = null;
    viewAffirmReceive.setOnClickListener(null);
    viewAffirmReceive = null;
    viewToEvaluateOrSeeEvaluate.setOnClickListener(null);
    viewToEvaluateOrSeeEvaluate = null;
    viewSeeDrawback.setOnClickListener(null);
    viewSeeDrawback = null;
    viewReceiveSeeWuliu.setOnClickListener(null);
    viewReceiveSeeWuliu = null;
    viewStoreSeeWuliu.setOnClickListener(null);
    viewStoreSeeWuliu = null;
    viewReloadData.setOnClickListener(null);
    viewReloadData = null;

    // Cleared only after all other steps succeed, so this is the point at which the binding counts
    // as unbound.
    this.target = null;
  }
}
