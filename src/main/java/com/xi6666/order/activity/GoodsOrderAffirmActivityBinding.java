/*
 * Wires the order-confirmation screen's layout into a GoodsOrderAffirmActivity through Butter
 * Knife. The constructor resolves each view from the source with the Finder and stores it in a
 * field of the target. For clickable views it also keeps the view privately and installs a
 * debouncing listener that forwards to the target's single onClick(View). unbind() reverses all of
 * this and may run only once per binding: fields are nulled, listeners removed, then the target
 * reference cleared. All lookups are required, so the layout must contain every id used here or
 * construction fails.
 */
package com.xi6666.order.activity;

import android.support.v7.widget.Toolbar;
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
 * The bound type is generic so the binding can be used with the activity or a subclass, since only
 * fields and onClick of GoodsOrderAffirmActivity are touched.
 */
public class GoodsOrderAffirmActivityBinding<T extends GoodsOrderAffirmActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() ends; unbind() checks it for null to detect a second
   * call.
   */
  protected T target;

  /**
   * Each of the eight private View fields below holds a view that got a click listener, so
   * unbind() can detach that listener even for views such as back and call-phone that have no
   * field on the target.
   */
  private View viewAddReceiveAddress;

  private View viewAffirmToPay;

  private View viewReceiveAddress;

  private View viewStoreAddress;

  private View viewReloadData;

  private View viewQuan;

  private View viewBack;

  private View viewCallPhone;

  /**
   * Runs the lookups in a fixed sequence; the first missing id or wrong view type throws, leaving
   * the target partly bound with no listeners installed past that point.
   */
  public GoodsOrderAffirmActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts; the quoted string only names the field in
    // the exception message when the id is absent or the view has another type.
    target.mTvOrderAffirmReceiveName = finder.findRequiredViewAsType(source, R.id.tv_order_affirm_receive_name, "field 'mTvOrderAffirmReceiveName'", TextView.class);
    target.mTvOrderAffirmReceivePhone = finder.findRequiredViewAsType(source, R.id.tv_order_affirm_receive_phone, "field 'mTvOrderAffirmReceivePhone'", TextView.class);
    target.mTvOrderAffirmReceiveAddress = finder.findRequiredViewAsType(source, R.id.tv_order_affirm_receive_address, "field 'mTvOrderAffirmReceiveAddress'", TextView.class);
    // Clickable views are found first as plain View, so the same reference can be cast for the
    // field, saved for unbind(), and given a listener.
    view = finder.findRequiredView(source, R.id.ll_order_affirm_receive_address, "field 'mLlOrderAffirmReceiveAddress' and method 'onClick'");
    target.mLlOrderAffirmReceiveAddress = finder.castView(view, R.id.ll_order_affirm_receive_address, "field 'mLlOrderAffirmReceiveAddress'", LinearLayout.class);
    viewReceiveAddress = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, so a fast double tap calls onClick once; every listener here goes to the same
    // target.onClick, which must tell views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvOrderAffirmStoreImg = finder.findRequiredViewAsType(source, R.id.iv_order_affirm_store_img, "field 'mIvOrderAffirmStoreImg'", ImageView.class);
    target.mTvOrderAffirmStoreName = finder.findRequiredViewAsType(source, R.id.tv_order_affirm_store_name, "field 'mTvOrderAffirmStoreName'", TextView.class);
    target.mTvOrderAffirmStoreDistance = finder.findRequiredViewAsType(source, R.id.tv_order_affirm_store_distance, "field 'mTvOrderAffirmStoreDistance'", TextView.class);
    target.mTvOrderAffirmStoreAddress = finder.findRequiredViewAsType(source, R.id.tv_order_affirm_store_address, "field 'mTvOrderAffirmStoreAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_order_affirm_store_address, "field 'mLlOrderAffirmStoreAddress' and method 'onClick'");
    target.mLlOrderAffirmStoreAddress = finder.castView(view, R.id.ll_order_affirm_store_address, "field 'mLlOrderAffirmStoreAddress'", LinearLayout.class);
    viewStoreAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_receive_address, "field 'mRlAddReceiveAddress' and method 'onClick'");
    target.mRlAddReceiveAddress = finder.castView(view, R.id.rl_add_receive_address, "field 'mRlAddReceiveAddress'", RelativeLayout.class);
    viewAddReceiveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The goods list uses the project's ListViewForScrollView because it sits inside the
    // ScrollView bound below.
    target.mGoodsListView = finder.findRequiredViewAsType(source, R.id.goods_affirm_listView, "field 'mGoodsListView'", ListViewForScrollView.class);
    target.mTvGoodsAmount = finder.findRequiredViewAsType(source, R.id.tv_affirm_goods_amount, "field 'mTvGoodsAmount'", TextView.class);
    target.mTvGoodsFreight = finder.findRequiredViewAsType(source, R.id.tv_affirm_goods_freight, "field 'mTvGoodsFreight'", TextView.class);
    target.mTvGoodsJian = finder.findRequiredViewAsType(source, R.id.tv_affirm_goods_jian, "field 'mTvGoodsJian'", TextView.class);
    // The payable amount is shown in two TextViews, one for the integer part and one for the part
    // after the point; this binding only supplies them.
    target.mTvAmountInteger = finder.findRequiredViewAsType(source, R.id.tv_amount_integer, "field 'mTvAmountInteger'", TextView.class);
    target.mTvAmountPoint = finder.findRequiredViewAsType(source, R.id.tv_amount_point, "field 'mTvAmountPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_affirm_to_pay, "field 'mBtnAffirmToPay' and method 'onClick'");
    target.mBtnAffirmToPay = finder.castView(view, R.id.btn_affirm_to_pay, "field 'mBtnAffirmToPay'", Button.class);
    viewAffirmToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.order_affirm_tb, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView_order_affirm, "field 'mScrollView'", ScrollView.class);
    target.mllBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom_order_affirm, "field 'mllBottom'", LinearLayout.class);
    target.mllReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mllReloadData'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_reload_data, "field 'mBtnReloadData' and method 'onClick'");
    target.mBtnReloadData = finder.castView(view, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    viewReloadData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_you_hui_quan, "field 'mRlQuan' and method 'onClick'");
    target.mRlQuan = finder.castView(view, R.id.rl_you_hui_quan, "field 'mRlQuan'", RelativeLayout.class);
    viewQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlJian = finder.findRequiredViewAsType(source, R.id.rl_affirm_goods_jian, "field 'mRlJian'", RelativeLayout.class);
    target.mTvQuan = finder.findRequiredViewAsType(source, R.id.tv_you_hui_quan, "field 'mTvQuan'", TextView.class);
    target.mIvQuan = finder.findRequiredViewAsType(source, R.id.iv_quan, "field 'mIvQuan'", ImageView.class);
    // Back and call-phone are looked up only for their click handling, so the target gains no
    // field for them.
    view = finder.findRequiredView(source, R.id.iv_order_affirm_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_call_phone, "method 'onClick'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set; calling it a second time throws IllegalStateException
   * instead of failing on the already-null view fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views once the screen is torn down.
    target.mTvOrderAffirmReceiveName = null;
    target.mTvOrderAffirmReceivePhone = null;
    target.mTvOrderAffirmReceiveAddress = null;
    target.mLlOrderAffirmReceiveAddress = null;
    target.mIvOrderAffirmStoreImg = null;
    target.mTvOrderAffirmStoreName = null;
    target.mTvOrderAffirmStoreDistance = null;
    target.mTvOrderAffirmStoreAddress = null;
    target.mLlOrderAffirmStoreAddress = null;
    target.mRlAddReceiveAddress = null;
    target.mGoodsListView = null;
    target.mTvGoodsAmount = null;
    target.mTvGoodsFreight = null;
    target.mTvGoodsJian = null;
    target.mTvAmountInteger = null;
    target.mTvAmountPoint = null;
    target.mBtnAffirmToPay = null;
    target.mToolbar = null;
    target.mScrollView = null;
    target.mllBottom = null;
    target.mllReloadData = null;
    target.mBtnReloadData = null;
    target.mRlQuan = null;
    target.mRlJian = null;
    target.mTvQuan = null;
    target.mIvQuan = null;

    // Listeners are removed before the saved views are dropped; each removal needs the view saved
    // at binding time.
    viewReceiveAddress.setOnClickListener(null);
    viewReceiveAddress = null;
    viewStoreAddress.setOnClickListener(null);
    viewStoreAddress = null;
    viewAddReceiveAddress.setOnClickListener(null);
    viewAddReceiveAddress = null;
    viewAffirmToPay.setOnClickListener(null);
    viewAffirmToPay = null;
    viewReloadData.setOnClickListener(null);
    viewReloadData = null;
    viewQuan.setOnClickListener(null);
    viewQuan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;

    // Cleared last, so if an exception stops unbind() earlier the guard at the top does not yet
    // reject a retry.
    this.target = null;
  }
}
