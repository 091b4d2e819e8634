/*
 * Binds the views of a ProductDetailsAct layout into fields of the activity, wires its clicks, and
 * undoes both on unbind. The constructor resolves each id against source through the Finder, casts
 * the view to the field's declared type and assigns it on the target. Nine of those views also get
 * a debouncing click listener that forwards to target.viewOnclick. The binder keeps those nine
 * views in its own fields so unbind can reach them. unbind may run once after construction: it
 * nulls every bound field on the target, detaches the nine listeners and then clears target.
 */
package com.xi6666.productdetails.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.AlphaScrollView;
import com.xi6666.view.DragScrollDetailsLayout;
import com.xi6666.view.MesureGrideView;

public class ProductDetailsActUnbinder<T extends ProductDetailsAct> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value here is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here apart from the target's fields. Three of them (shop car, try
   * again, quick buy) have no target field, so these references are the only way unbind can detach
   * their listeners.
   */
  private View ivProductMore;

  private View txtProductAddcar;

  private View ivProductBack;

  private View ivBackTop;

  private View rlProductCollection;

  private View ivProductShare;

  private View rlProductShopcar;

  private View tvTryAgain;

  private View quickBuyButton;

  /**
   * Every lookup is required: a missing or wrongly typed id throws partway through the
   * constructor, and the fields assigned before it stay set on the target.
   */
  public ProductDetailsActUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, because that raw view is needed both for the cast into the
    // target field and for attaching the listener.
    View view;
    // The description string is used only to build the error message when the id is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_product_more, "field 'mIvProductMore' and method 'viewOnclick'");
    // These are direct field writes, so every bound field on ProductDetailsAct must be non-private
    // and visible from this package. Renaming a field there breaks this class.
    target.mIvProductMore = finder.castView(view, R.id.iv_product_more, "field 'mIvProductMore'", ImageView.class);
    ivProductMore = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // click that arrives before the previous one re-enables it is dropped, even if it lands on a
    // different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so the clicked view v is the only thing
        // viewOnclick can use to tell the sources apart.
        target.viewOnclick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, because no raw reference
    // has to be kept.
    target.mRlProductTitlebar = finder.findRequiredViewAsType(source, R.id.rl_product_titlebar, "field 'mRlProductTitlebar'", RelativeLayout.class);
    target.mVpProduct = finder.findRequiredViewAsType(source, R.id.vp_product, "field 'mVpProduct'", ViewPager.class);
    target.mTxtProductPointer = finder.findRequiredViewAsType(source, R.id.txt_product_pointer, "field 'mTxtProductPointer'", TextView.class);
    target.mTxtProductName = finder.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", TextView.class);
    target.mTxtProductXiaoxiprice = finder.findRequiredViewAsType(source, R.id.txt_product_xiaoxiprice, "field 'mTxtProductXiaoxiprice'", TextView.class);
    target.mTxtProductNetprice = finder.findRequiredViewAsType(source, R.id.txt_product_netprice, "field 'mTxtProductNetprice'", TextView.class);
    target.mTxtProductColor = finder.findRequiredViewAsType(source, R.id.txt_product_color, "field 'mTxtProductColor'", TextView.class);
    target.mRgProductColor = finder.findRequiredViewAsType(source, R.id.rg_product_color, "field 'mRgProductColor'", MesureGrideView.class);
    target.mRgProductSize = finder.findRequiredViewAsType(source, R.id.rg_product_size, "field 'mRgProductSize'", RecyclerView.class);
    target.mRlProductStore = finder.findRequiredViewAsType(source, R.id.rl_product_store, "field 'mRlProductStore'", RelativeLayout.class);
    target.mIvProductCollection = finder.findRequiredViewAsType(source, R.id.iv_product_collection, "field 'mIvProductCollection'", ImageView.class);
    target.mTxtProductCollection = finder.findRequiredViewAsType(source, R.id.txt_product_collection, "field 'mTxtProductCollection'", TextView.class);
    target.mTxtProductShopcarPoint = finder.findRequiredViewAsType(source, R.id.txt_product_shopcar_point, "field 'mTxtProductShopcarPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_product_addcar, "field 'mTxtProductAddcar' and method 'viewOnclick'");
    target.mTxtProductAddcar = finder.castView(view, R.id.txt_product_addcar, "field 'mTxtProductAddcar'", TextView.class);
    txtProductAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mDragScrollDetailsLayout = finder.findRequiredViewAsType(source, R.id.dsdl_product, "field 'mDragScrollDetailsLayout'", DragScrollDetailsLayout.class);
    target.mTbProduct = finder.findRequiredViewAsType(source, R.id.tb_product, "field 'mTbProduct'", TabLayout.class);
    target.mVpProductDetial = finder.findRequiredViewAsType(source, R.id.vp_product_detial, "field 'mVpProductDetial'", ViewPager.class);
    target.mAlphaScrollView = finder.findRequiredViewAsType(source, R.id.asl_product, "field 'mAlphaScrollView'", AlphaScrollView.class);
    view = finder.findRequiredView(source, R.id.iv_product_back, "field 'mIvProductBack' and method 'viewOnclick'");
    target.mIvProductBack = finder.castView(view, R.id.iv_product_back, "field 'mIvProductBack'", ImageView.class);
    ivProductBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mTitle = finder.findRequiredViewAsType(source, R.id.txt_product_title, "field 'mTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_product_back_top, "field 'mIvBack' and method 'viewOnclick'");
    target.mIvBack = finder.castView(view, R.id.iv_product_back_top, "field 'mIvBack'", ImageView.class);
    ivBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_product_collection, "field 'mProductCollection' and method 'viewOnclick'");
    target.mProductCollection = finder.castView(view, R.id.rl_product_collection, "field 'mProductCollection'", RelativeLayout.class);
    rlProductCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mRelativeLayoutRoot = finder.findRequiredViewAsType(source, R.id.rl_productsdetial_root, "field 'mRelativeLayoutRoot'", RelativeLayout.class);
    target.mTxtProductSize = finder.findRequiredViewAsType(source, R.id.txt_product_size, "field 'mTxtProductSize'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_product_share, "field 'mIvProductShare' and method 'viewOnclick'");
    target.mIvProductShare = finder.castView(view, R.id.iv_product_share, "field 'mIvProductShare'", ImageView.class);
    ivProductShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mTxtProductDetialOff = finder.findRequiredViewAsType(source, R.id.txt_product_detial_off, "field 'mTxtProductDetialOff'", LinearLayout.class);
    // mDiv and mStoreDiv are bound as plain View, so no type is checked for them.
    target.mDiv = finder.findRequiredView(source, R.id.v_productdetial_div, "field 'mDiv'");
    target.rlProductdetialColorandsize = finder.findRequiredViewAsType(source, R.id.rl_productdetial_colorandsize, "field 'rlProductdetialColorandsize'", RelativeLayout.class);
    target.mStoreDiv = finder.findRequiredView(source, R.id.v_product_store_div, "field 'mStoreDiv'");
    target.mIvGoodsAnim = finder.findRequiredViewAsType(source, R.id.iv_product_goods_anim, "field 'mIvGoodsAnim'", ImageView.class);
    target.mRlProductdetialError = finder.findRequiredViewAsType(source, R.id.rl_productdetial_error, "field 'mRlProductdetialError'", RelativeLayout.class);
    target.new_custom_buy_ll = finder.findRequiredViewAsType(source, R.id.new_custom_buy_ll, "field 'new_custom_buy_ll'", RelativeLayout.class);
    target.mRecyclerViewProMo = finder.findRequiredViewAsType(source, R.id.rv_product_promotion, "field 'mRecyclerViewProMo'", RecyclerView.class);
    // This view, tv_try_again and the quick-buy button bind only a click handler and no target
    // field, which is why the description names just the method.
    view = finder.findRequiredView(source, R.id.rl_product_shopcar, "method 'viewOnclick'");
    rlProductShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_try_again, "method 'viewOnclick'");
    tvTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.new_custom_quick_buy_button, "method 'viewOnclick'");
    quickBuyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step of unbind, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned on the target is reset to null here, one for one. A
    // field added to the constructor needs a matching line here.
    target.mIvProductMore = null;
    target.mRlProductTitlebar = null;
    target.mVpProduct = null;
    target.mTxtProductPointer = null;
    target.mTxtProductName = null;
    target.mTxtProductXiaoxiprice = null;
    target.mTxtProductNetprice = null;
    target.mTxtProductColor = null;
    target.mRgProductColor = null;
    target.mRgProductSize = null;
    target.mRlProductStore = null;
    target.mIvProductCollection = null;
    target.mTxtProductCollection = null;
    target.mTxtProductShopcarPoint = null;
    target.mTxtProductAddcar = null;
    target.mDragScrollDetailsLayout = null;
    target.mTbProduct = null;
    target.mVpProductDetial = null;
    target.mAlphaScrollView = null;
    target.mIvProductBack = null;
    target.mTitle = null;
    target.mIvBack = null;
    target.mProductCollection = null;
    target.mRelativeLayoutRoot = null;
    target.mTxtProductSize = null;
    target.mIvProductShare = null;
    target.mTxtProductDetialOff = null;
    target.mDiv = null;
    target.rlProductdetialColorandsize = null;
    target.mStoreDiv = null;
    target.mIvGoodsAnim = null;
    target.mRlProductdetialError = null;
    target.new_custom_buy_ll = null;
    target.mRecyclerViewProMo = null;

    // Each anonymous listener captured the constructor's target parameter, so the listener is
    // removed from its view before the view reference itself is dropped.
    ivProductMore.setOnClickListener(null);
    ivProductMore = null;
    txtProductAddcar.setOnClickListener(null);
    txtProductAddcar = null;
    ivProductBack.setOnClickListener(null);
    ivProductBack = null;
    ivBackTop.setOnClickListener(null);
    ivBackTop = null;
    rlProductCollection.setOnClickListener(null);
    rlProductCollection = null;
    ivProductShare.setOnClickListener(null);
    ivProductShare = null;
    rlProductShopcar.setOnClickListener(null);
    rlProductShopcar = null;
    tvTryAgain.setOnClickListener(null);
    tvTryAgain = null;
    quickBuyButton.setOnClickListener(null);
    quickBuyButton = null;

    // Clearing target is what makes the check at the top of unbind reject a second call.
    this.target = null;
  }
}
