/*
 * Shows one product's detail page: a banner pager, name and prices, promotions, color and size
 * pickers, and a two-tab detail pager, each filled in through the ProductDetailContract.View2
 * callbacks. onCreate binds the views, injects the presenter and ApiService through
 * ProductComponent, attaches this view and asks the presenter to load the product named by the
 * "goodId" intent extra. The attribute the user has chosen is kept in productTypeBean as a sku id,
 * which the add-to-cart and quick-buy actions send. Most user actions first check UserData for a
 * user id and either open LoginAct or call the presenter or another screen; onResume refreshes the
 * cart badge each time the page comes back.
 */
package com.xi6666.productdetails.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.NewCustome.bean.GoodsDetailBean;
import com.xi6666.R;
import com.xi6666.address.DistributionShopAct;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.bannerdetial.view.BannerDetialAct;
import com.xi6666.common.CircleBitmapTransformation;
import com.xi6666.common.OnIndexChangedListener;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.ProductTypeBean;
import com.xi6666.databean.PromotionBean;
import com.xi6666.databean.SkuListBean;
import com.xi6666.evaluate.activity.MyCollectionActivity;
import com.xi6666.login.view.LoginAct;
import com.xi6666.main.view.MainAct;
import com.xi6666.network.ApiService;
import com.xi6666.order.activity.GoodsOrderAffirmActivity;
import com.xi6666.order.activity.MyOrderListActivity;
import com.xi6666.order.activity.MyShoppingCartActivity;
import com.xi6666.order.bean.ShoppingCartBean;
import com.xi6666.productdetails.ProductSizeAdapter;
import com.xi6666.productdetails.adapter.BannerPagerAdapter;
import com.xi6666.productdetails.adapter.ProductPagerAdapter;
import com.xi6666.productdetails.adapter.PromotionAdapter;
import com.xi6666.productdetails.adapter.SkuButtonAdapter;
import com.xi6666.productdetails.contract.ProductDetailContract;
import com.xi6666.productdetails.di.ProductComponent;
import com.xi6666.productdetails.di.ProductPresenterModule;
import com.xi6666.productdetails.presenter.ProductDetailPresenter;
import com.xi6666.utils.ClickThrottle;
import com.xi6666.utils.DensityUtil;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.AlphaScrollView;
import com.xi6666.view.DragScrollDetailsLayout;
import com.xi6666.view.FullyGridLayoutManager;
import com.xi6666.view.FullyLinearLayoutManager;
import com.xi6666.view.MesureGrideView;
import com.xi6666.view.dialog.CallPhoneDialog;
import com.xi6666.view.popuwindow.AddCartPopup;
import com.xi6666.view.popuwindow.ProductMorePopu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for the banner pager, the store row, the more-menu index,
 * banner image clicks and the drag layout's slide state, so those callbacks all arrive in the
 * methods below.
 */
public class ProductDetailsAct extends StatusBarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, OnIndexChangedListener, ProductDetailContract.View2, BannerPagerAdapter.OnImageClickListener, DragScrollDetailsLayout.OnSlideDetailsListener {

    /**
     * Null until ProductComponent injects it in onCreate, so no presenter call may run before
     * that.
     */
    @Inject
    ProductDetailPresenter presenter;
    /**
     * Handed to the presenter in onCreate through setApiService.
     */
    @Inject
    ApiService apiService;
    @BindView(R.id.asl_product)
    AlphaScrollView mAlphaScrollView;
    @BindView(R.id.dsdl_product)
    DragScrollDetailsLayout mDragScrollDetailsLayout;
    @BindView(R.id.vp_product)
    ViewPager mVpProduct;
    @BindView(R.id.iv_product_back)
    ImageView mIvProductBack;
    @BindView(R.id.iv_product_more)
    ImageView mIvProductMore;
    @BindView(R.id.txt_product_name)
    TextView mTxtProductName;
    @BindView(R.id.txt_product_xiaoxiprice)
    TextView mTxtProductXiaoxiprice;
    @BindView(R.id.txt_product_netprice)
    TextView mTxtProductNetprice;
    @BindView(R.id.txt_product_title)
    TextView mTitle;
    @BindView(R.id.txt_product_pointer)
    TextView mTxtProductPointer;
    /**
     * Hidden image that playCartAnimation shows and animates; showBanners loads the first banner
     * into it.
     */
    @BindView(R.id.iv_product_goods_anim)
    ImageView mIvGoodsAnim;
    @BindView(R.id.rv_product_promotion)
    RecyclerView mRecyclerViewProMo;
    @BindView(R.id.rl_productsdetial_root)
    RelativeLayout mRelativeLayoutRoot;
    @BindView(R.id.txt_product_size)
    TextView mTxtProductSize;
    @BindView(R.id.txt_product_color)
    TextView mTxtProductColor;
    /**
     * Each grid child is a ViewGroup whose first child is a Button; selectColorAt relies on that
     * shape when it casts.
     */
    @BindView(R.id.rg_product_color)
    MesureGrideView mRgProductColor;
    /**
     * Laid out in three columns by gridLayoutManager; its positions index sizeSkuList.
     */
    @BindView(R.id.rg_product_size)
    RecyclerView mRgProductSize;
    @BindView(R.id.vp_product_detial)
    ViewPager mVpProductDetial;
    @BindView(R.id.tb_product)
    TabLayout mTbProduct;
    /**
     * Cart count badge, set by showCartCount and shown or hidden by showCartBadge.
     */
    @BindView(R.id.txt_product_shopcar_point)
    TextView mTxtProductShopcarPoint;
    @BindView(R.id.rl_product_store)
    RelativeLayout mRlProductStore;
    @BindView(R.id.v_product_store_div)
    View mStoreDiv;
    @BindView(R.id.v_productdetial_div)
    View mDiv;
    @BindView(R.id.iv_product_back_top)
    ImageView mIvBack;
    @BindView(R.id.rl_product_titlebar)
    RelativeLayout mRlProductTitlebar;
    @BindView(R.id.iv_product_share)
    ImageView mIvProductShare;
    @BindView(R.id.iv_product_collection)
    ImageView mIvProductCollection;
    @BindView(R.id.rl_product_collection)
    RelativeLayout mProductCollection;
    @BindView(R.id.txt_product_collection)
    TextView mTxtProductCollection;
    @BindView(R.id.txt_product_addcar)
    TextView mTxtProductAddcar;
    @BindView(R.id.txt_product_detial_off)
    LinearLayout mTxtProductDetialOff;
    /**
     * Error panel shown by showLoadError and hidden by hideLoading or finishRefresh; its retry
     * button reloads the product.
     */
    @BindView(R.id.rl_productdetial_error)
    RelativeLayout mRlProductdetialError;

    /**
     * Quick-buy bar shown in place of bottom_ll when the page is opened with fromNewCustom.
     */
    @BindView(R.id.new_custom_buy_ll)
    RelativeLayout new_custom_buy_ll;
    @BindView(R.id.rl_productdetial_colorandsize)
    RelativeLayout rlProductdetialColorandsize;
    /**
     * Banner URLs, appended by showBanners and never cleared; the same list backs the banner
     * adapter and is passed to BannerDetialAct.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Detail tab fragments; showDetailPages appends two per call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the sku id of the chosen attribute; add-to-cart treats the value "0" as nothing
     * chosen.
     */
    private ProductTypeBean productTypeBean = new ProductTypeBean();
    /**
     * Anchor for the color image popup; null until saveDefaultColorView finds a grid child or a
     * color is clicked.
     */
    private View selectedColorView;
    /**
     * Copy of the color sku list whose order matches the grid positions.
     */
    private List<SkuListBean.ListBean> colorSkuList = new ArrayList<>();
    /**
     * Copy of the size sku list whose order matches the size adapter positions.
     */
    private List<SkuListBean.ListBean> sizeSkuList = new ArrayList<>();
    private FullyGridLayoutManager gridLayoutManager;
    private List<PromotionBean.DiscountListBean> promotionList = new ArrayList<>();
    private String goodsId;
    private ProductSizeAdapter sizeAdapter;
    private SkuButtonAdapter colorAdapter;
    private PromotionAdapter promotionAdapter;
    /**
     * Set by showAddCartPopup and dismissed through dismissAddCartPopup.
     */
    private AddCartPopup addCartPopup;
    /**
     * The four share fields stay null until showShareInfo stores them; the share button passes
     * whatever they hold to ShareDialog.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImage;
    private String shareUrl;
    private List<ShoppingCartBean.DataBean.GoodsListBean> cartGoodsList = new ArrayList<>();
    /**
     * Read from the intent in onCreate; true switches the bottom bar to quick buy.
     */
    private boolean fromNewCustom;

    // 处理尺寸的选中
    void selectSkuAt(View rg, int checkedId) {
        // checkedId is a position in sizeSkuList and must lie in [0, size). The presenter is told
        // first, then the id is stored so a later add to cart sends this size.
        presenter.selectSize(goodsId, sizeSkuList.get(checkedId).getSku_value_id());
        productTypeBean.setSku_value_id(sizeSkuList.get(checkedId).getSku_value_id());
    }

    /**
     * Builds a popup showing the image at url, centered horizontally just above v; v must be a
     * view already placed on screen.
     */
    private void showColorPopup(View v, String url) {
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow_product_color, null);
        ImageView icon = (ImageView) contentView.findViewById(R.id.iv_popu_product_color);
        Glide.with(this).load(url).into(icon);
        // The content is measured before it is shown because the position below needs its width
        // and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWindowWidth = contentView.getMeasuredWidth();
        int popupWindowHeight = contentView.getMeasuredHeight();

        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // For example, v at screen x 100 and 80 px wide with a 60 px popup gives 100 + 40 - 30 =
        // 110, so both centers align; pointY puts the popup's bottom edge at v's top.
        int pointX = location[0] + v.getWidth() / 2 - popupWindowWidth / 2;
        int pointY = location[1] - popupWindowHeight;

        // popupWindow was created just above, so the instanceof test holds and
        // VdsAgent.showAtLocation does the showing.
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, pointX, pointY);
        } else {
            VdsAgent.showAtLocation(popupWindow, v, Gravity.NO_GRAVITY, pointX, pointY);
        }
    }

    // 处理拨打电话权限的申请结果
    void onCallPermissionResult(Boolean granted) {
        // On grant a call dialog opens; on refusal a short toast says permission was not given.
        if (granted) {
            new CallPhoneDialog(this).showCallDialog("400-000-0000");
        } else {
            Toast toast = Toast.makeText(this, "没有给予权限", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        // Opens BannerDetialAct with the banner URLs; imageUrls is an ArrayList, so the
        // Serializable cast holds.
        Intent intent = new Intent(ProductDetailsAct.this, BannerDetialAct.class);
        intent.putExtra("images", (Serializable) imageUrls);
        startActivity(intent);
    }

    @OnClick({R.id.rl_product_collection, R.id.rl_product_shopcar,
            R.id.txt_product_addcar, R.id.new_custom_quick_buy_button, R.id.iv_product_back_top, R.id.tv_try_again, R.id.iv_product_back, R.id.iv_product_more,R.id.iv_product_share})
    void viewOnclick(View v) {
        // One handler for every id bound above; each logged-in action checks for an empty user id
        // first and opens LoginAct instead.
        switch (v.getId()) {
            case R.id.iv_product_back_top:  // 触发返回顶部
                // Both the drag layout and the scroll view are reset, so the page returns to its
                // top section.
                mDragScrollDetailsLayout.scrollToTop();
                mAlphaScrollView.scrollTo(0,0);
                break;

            case R.id.rl_product_collection:
                if (TextUtils.isEmpty(UserData.getUserId())) {
                    gotoLogin();
                } else {
                    // The presenter toggles the favorite; the new state comes back through
                    // setFavorite.
                    presenter.toggleCollection(goodsId, UserData.getUserId(), UserData.getUserToken());
                }
                break;
            case R.id.rl_product_shopcar: {// 购物车
                if (TextUtils.isEmpty(UserData.getUserId())) {
                    gotoLogin();
                } else {
                    gotoShoppingCart();
                }

            }
            break;
            case R.id.txt_product_addcar:
                 {// 加入购物车

                    if (TextUtils.isEmpty(UserData.getUserId())) {
                        gotoLogin();
                    } else {
                        // 防止快速重复点击
                        if (ClickThrottle.isThrottled(2000)) {
                            Toast toast=Toast.makeText(this,"亲~请不要过快点击!",Toast.LENGTH_SHORT);
                            if (!(toast instanceof Toast)){
                                toast.show();
                            }else {
                                VdsAgent.showToast(toast);
                            }
                            return;
                        }

                        // The string "0" counts as no attribute chosen, so the request is refused
                        // until a size or color click, or selectSkuValue, stores a real sku id.
                        if (TextUtils.equals(productTypeBean.getSku_value_id(), "0")) {
                            Toast toast=Toast.makeText(this, "请选择商品属性.", Toast.LENGTH_SHORT);
                            if (!(toast instanceof Toast)){
                                toast.show();
                            }else {
                                VdsAgent.showToast(toast);
                            }
                            return;
                        }
                        // Sends the stored sku id; success feedback comes through
                        // playCartAnimation, showAddCartPopup and the cart count callbacks.
                        presenter.addToCart(goodsId, productTypeBean.getSku_value_id(), UserData.getUserId(), UserData.getUserToken());
                    }
                }
                break;
            case R.id.new_custom_quick_buy_button: {// 立即购买
                if (TextUtils.isEmpty(UserData.getUserId())) {
                    gotoLogin();
                } else {

                    // 防止快速重复点击
                    if (ClickThrottle.isThrottled(2000)) {
                        Toast toast=Toast.makeText(this,"亲~请不要过快点击!",Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)){
                            toast.show();
                        }else {
                            VdsAgent.showToast(toast);
                        }
                        return;
                    }

                    // Builds a one-element array such as [{"user_id":…, "goods_id":…,
                    // "sku_value_id":…, "goods_number":1}] and hands it to the order confirmation
                    // screen as a string.
                    try {
                        JSONArray jsonArr = new JSONArray();
                        JSONObject goodsjsonobj = new JSONObject();
                        goodsjsonobj.put("user_id", UserData.getUserId());
                        goodsjsonobj.put("goods_id", goodsId);
                        // The payload carries the sku id chosen on this page and orders one unit
                        // of the goods with that attribute.
                        goodsjsonobj.put("sku_value_id", productTypeBean.getSku_value_id());
                        goodsjsonobj.put("goods_number", 1);
                        jsonArr.put(goodsjsonobj);
                        Intent gotoOrderIntent = new Intent(ProductDetailsAct.this, GoodsOrderAffirmActivity.class);
                        gotoOrderIntent.putExtra("goods_arr", jsonArr.toString());
                        gotoOrderIntent.putExtra("fromNewCustom", true);
                        startActivity(gotoOrderIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            break;

            case R.id.tv_try_again:

                // Retry reloads the whole product with the current user's id and token.
                presenter.loadProductDetail(goodsId, UserData.getUserId(), UserData.getUserToken());
                break;
            case R.id.iv_product_back:
                finish();
                break;
            case R.id.iv_product_more:  // 更多
                // The menu reports the chosen entry back through onIndexChanged.
                ProductMorePopu morePopu = new ProductMorePopu(this);
                morePopu.setOnIndexChangedListener(this);
                morePopu.show(mIvProductMore);
                break;

            case R.id.iv_product_share:
                // The dialog gets the share fields as they stand, null if showShareInfo has not
                // run yet.
                new ShareDialog(this,shareUrl,shareTitle,shareDesc,shareImage).show();
                break;

            default:
                break;

        }
    }


    private void gotoLogin() {
        startActivity(new Intent(ProductDetailsAct.this, LoginAct.class));
    }

    // 跳转到购物车
    final void gotoShoppingCart() {
        startActivity(new Intent(ProductDetailsAct.this, MyShoppingCartActivity.class));
    }

    // 保存默认的选中颜色View
    final void saveDefaultColorView() {
        // The first grid child becomes the popup anchor, matching the first color that the delayed
        // task in showColorList reports to the presenter.
        if (mRgProductColor.getChildCount() > 0)
            selectedColorView = mRgProductColor.getChildAt(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Turns a zero-based page into a counter; for example position 2 of 5 images shows "3/5图".
        if (imageUrls.size() > 0)
            mTxtProductPointer.setText(position + 1 + "/" + imageUrls.size() + "图");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDetailsSlide(DragScrollDetailsLayout.SlideState state) {
        // In the UPSTAIRS state the tab bar sits flush at the top, the title bar turns transparent
        // and the title and back-to-top button hide; otherwise the tabs drop 65 dp below an opaque
        // title bar and both reappear. The tab height is 40 dp in both states.
        if (DragScrollDetailsLayout.SlideState.UPSTAIRS == state) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.dp2px(this, 0);
            params.height = DensityUtil.dp2px(this, 40);
            mTbProduct.setLayoutParams(params);
            mTitle.setVisibility(View.GONE);
            mRlProductTitlebar.getBackground().setAlpha(0);
            mIvBack.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.dp2px(this, 65);
            params.height = DensityUtil.dp2px(this, 40);
            mTbProduct.setLayoutParams(params);
            mRlProductTitlebar.getBackground().setAlpha(255);
            mTitle.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showMessage(String message) {
        Toast toast=Toast.makeText(this, message, Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)){
            toast.show();
        }else {
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void showDetailPages(String summary, String detail) {
        // The summary tab comes first and the detail tab second; the fragments list is appended,
        // so a repeat call adds two more.
        fragments.add(ProductDetialFrgm.newInstance(summary));
        fragments.add(ProductDetialFrgm.newInstance(detail));

        ProductPagerAdapter productPagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), fragments);

        // The tabs are linked to the pager, the adapter is set, and the tabs are then rebuilt from
        // that adapter so both tab titles appear.
        mTbProduct.setupWithViewPager(mVpProductDetial);
        mVpProductDetial.setAdapter(productPagerAdapter);
        mTbProduct.setTabsFromPagerAdapter(productPagerAdapter);
        mTbProduct.setSelectedTabIndicatorColor(getResources().getColor(R.color.goldC9AA6E));
    }

    @Override
    public void showNameAndPrice(String truename, String pricein, String pricekt) {
        mTxtProductName.setText(truename);
        mTxtProductXiaoxiprice.setText(pricein);
        // The strike-through flag is OR-ed into the existing paint flags so the other flags are
        // kept; antialiasing keeps the line smooth.
        TextPaint tp = mTxtProductNetprice.getPaint();
        tp.setAntiAlias(true);
        tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtProductNetprice.setText(pricekt);
    }

    @Override
    public void showShareInfo(String title,String desc,String img,String url) {
        // Only stored here; the share button reads them later.
        shareTitle = title;
        shareDesc = desc;
        shareImage = img;
        shareUrl = url;
    }

    @Override
    public void showBanners(List<String> bannerUrls) {
        // New URLs are appended to the ones already held, so the counter and pager cover every
        // banner received.
        imageUrls.addAll(bannerUrls);
        if (bannerUrls.size() > 0) {
            // The first banner is circle-cropped into the image that the add-to-cart animation in
            // playCartAnimation flies.
            Glide.with(this).load(bannerUrls.get(0)).transform(new CircleBitmapTransformation(this)).into(mIvGoodsAnim);
        }

        // A fresh adapter over the shared list; this activity receives image clicks and page
        // changes.
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(imageUrls);
        bannerPagerAdapter.setOnImageClickListener(this);
        mVpProduct.setAdapter(bannerPagerAdapter);
        mVpProduct.addOnPageChangeListener(this);
        // The counter starts at the first image, e.g. "1/4图" for four banners.
        if (imageUrls.size() > 0)
            mTxtProductPointer.setText("1/" + imageUrls.size() + "图");
    }


    @Override
    public void showColorList(List<SkuListBean.ListBean> skuValues, ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) {
        // The incoming list is copied so adapter positions and colorSkuList indexes stay aligned.
        colorSkuList.clear();
        colorSkuList.addAll(skuValues);
        colorAdapter.setSkus(colorSkuList);

        // 1000 ms later, if the grid has children, the first color becomes the popup anchor and is
        // reported to the presenter; with no children nothing is selected. Only the presenter
        // learns of this default; productTypeBean changes only through a click or selectSkuValue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 颜色切换
                final int childCount = mRgProductColor.getChildCount();
                if (childCount == 0) {
                    return;
                }

                saveDefaultColorView();
                presenter.selectColor(goodsId, colorSkuList.get(0).getSku_value_id());
            }
        }, 1000);
        // The click listener keeps the same skuValues list that selectColorAt later indexes by
        // position.
        mRgProductColor.setOnItemClickListener(ProductDetailsItemClickListener.create(this, skuValues));
    }

    /**
     * Called by the grid's click listener with the clicked position.
     */
    final void selectColorAt(List<SkuListBean.ListBean> skuValues, AdapterView parent, View view, int position, long id){
        // 颜色切换
        int childCount = parent.getChildCount();

        // Every button is first reset to gray with the normal text color, so exactly the clicked
        // one ends up highlighted.
        for (int i = 0; i < childCount; i++) {
            ViewGroup child = (ViewGroup) parent.getChildAt(i);
            child.getChildAt(0).setBackgroundResource(R.drawable.bg_product_color_gray);
            ((Button) child.getChildAt(0)).setTextColor(getResources().getColor(R.color.txtPhoneNum));
        }
        // This view is kept as the anchor for the popup that showColorImage opens.
        selectedColorView = view;
        ((ViewGroup)view).getChildAt(0).setBackgroundResource(R.drawable.bg_product_color_green);
        ((Button)((ViewGroup)view).getChildAt(0)).setTextColor(getResources().getColor(R.color.goldC9AA6E));
        // Both lists hold the same entries because colorSkuList was filled from skuValues, so the
        // presenter and productTypeBean get the same sku id.
        presenter.selectColor(goodsId, colorSkuList.get(position).getSku_value_id());
        productTypeBean.setSku_value_id(skuValues.get(position).getSku_value_id());
    }

    @Override
    public void setFavorite(boolean collection) {
        // Collecting swaps the icon and pulses it from scale 1 to 2 and back to 1; uncollecting
        // swaps the icon and label back without animation.
        if (collection) {
            mIvProductCollection.setImageResource(R.drawable.ic_product_collection_pre);
            // 缩放动画
            PropertyValuesHolder x = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 2.0f, 1.0f);
            PropertyValuesHolder y = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 2.0f, 1.0f);
            ObjectAnimator.ofPropertyValuesHolder(mIvProductCollection, x, y).start();

            mTxtProductCollection.setText("已收藏");
        } else {
            mIvProductCollection.setImageResource(R.drawable.ic_product_collection);
            mTxtProductCollection.setText("收藏");

        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Indexes 0 to 3 come from ProductMorePopu: home, favorites, orders and phone call; any
        // other index does nothing.
        switch (index) {
            case 0:{// 首页
                // Going home also closes this page.
                startActivity(new Intent(this, MainAct.class));
                finish();
            }
            break;

            case 1:{// 收藏
                //判断是否登录，进行相应跳转
                if (UserData.isLoginIn()) {
                    startActivity(new Intent(this, MyCollectionActivity.class));
                } else {
                    gotoLogin();
                }
            }
            break;

            case 2:{// 订单
                if (!TextUtils.isEmpty(UserData.getUserId())) {
                    Intent intent=new Intent(this,MyOrderListActivity.class);
                    intent.putExtra("index",0);
                    intent.putExtra("type","ProductDetailsAct");
                    startActivity(intent);
                }else {
                    gotoLogin();
                }
            }
            break;

            case 3:{// 拨打电话
                // Asks for CALL_PHONE at run time; the answer goes to the action created for this
                // activity.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(ProductDetailsBooleanAction.create(this));
            }
            break;
        }
    }

    @Override
    public void hideLoading() {
        // Hides the error panel once loading has ended.
        mRlProductdetialError.setVisibility(View.GONE);

    }

    @Override
    public void showCartCount(String error) {
        // The count must be a decimal integer string, or
        // parseInt throws. For example, "120" shows "99+" and "7" shows "7".
        if (Integer.parseInt(error) > 99) {
            mTxtProductShopcarPoint.setText("99+");
        } else {
            mTxtProductShopcarPoint.setText(error);
        }
    }

    @Override
    public void showPromotions(List<PromotionBean.DiscountListBean> discountList) {
        promotionList.clear();
        promotionList.addAll(discountList);

        promotionAdapter.setPromotions(promotionList);
    }

    @Override
    public void showSizeList(List<SkuListBean.ListBean> skuValues, ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) {
        // Copied like the color list, so the adapter's positions index sizeSkuList in selectSkuAt.
        sizeSkuList.clear();
        sizeSkuList.addAll(skuValues);
        sizeAdapter.setSkus(sizeSkuList);

        // The size adapter's clicks go through the listener created for this activity.
        sizeAdapter.setOnItemClickListener(ProductDetailsSizeClickListener.create(this));
    }

    @Override
    public void showCartBadge(boolean collection) {
        // The parameter decides only whether the cart badge is visible.
        if (collection) {
            mTxtProductShopcarPoint.setVisibility(View.VISIBLE);
        } else {
            mTxtProductShopcarPoint.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoadError() {
        mRlProductdetialError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showColorName(String colors) {
        // An empty or null name leaves the label as it was rather than hiding it.
        if (!TextUtils.isEmpty(colors)) {
            mTxtProductColor.setVisibility(View.VISIBLE);
            mTxtProductColor.setText(colors);
        }
    }

    @Override
    public void playCartAnimation() {
        // 购物车动画
        mIvGoodsAnim.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(ProductDetailsAct.this, R.anim.cart_anim);
        mIvGoodsAnim.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIvGoodsAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void finishRefresh() {
        mRlProductdetialError.setVisibility(View.GONE);
    }

    @Override
    public void showSizeName(String size) {
        if (!TextUtils.isEmpty(size)) {
            mTxtProductSize.setVisibility(View.VISIBLE);
            mTxtProductSize.setText(size);
        }
    }

    @Override
    public void showStore() {
        // Makes the store row clickable; its clicks arrive in onClick.
        mRlProductStore.setVisibility(View.VISIBLE);
        mRlProductStore.setOnClickListener(this);
        mStoreDiv.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectSkuValue(String noticeStr) {
        // Lets the presenter set the chosen sku id directly, the value add to cart and quick buy
        // then send.
        productTypeBean.setSku_value_id(noticeStr);
    }

    @Override
    public void hideStore() {
        mRlProductStore.setVisibility(View.GONE);
        mStoreDiv.setVisibility(View.GONE);
    }

    @Override
    public void showColorImage(String url) {
        // Shows the popup above selectedColorView, the default first color or the last one
        // clicked.
        showColorPopup(selectedColorView, url);
    }

    @Override
    public void showAddCartPopup() {
        // Each call builds a new popup and replaces the previous reference.
        addCartPopup = new AddCartPopup(this);
        addCartPopup.show(mTxtProductAddcar);
        addCartPopup.setOnCartClickListener(ProductDetailsDismissListener.create(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsDetail(GoodsDetailBean bean) {

    }

    @Override
    public void dismissAddCartPopup() {
        // addCartPopup exists only after showAddCartPopup has run once.
        addCartPopup.dismiss();
    }

    @Override
    public void hideSkuPanel() {
        // Hides the color and size panel together with the divider below it.
        rlProductdetialColorandsize.setVisibility(View.GONE);
        mDiv.setVisibility(View.GONE);
    }


    public void initData() {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent records the click first; only the store row is handled, and any other id, such
        // as the banner pager's, falls through to default.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_product_store:  // 跳转到分销店铺
                startActivity(new Intent(ProductDetailsAct.this, DistributionShopAct.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // goodsId is null if the extra is missing; every presenter call below sends it as is.
        goodsId = getIntent().getStringExtra("goodId");
        fromNewCustom = getIntent().getBooleanExtra("fromNewCustom", false);
        LogUtil.log("ProductDetailsAct", "mGoodsId--->" + goodsId);

        mRgProductColor.setFocusable(false);
        mRgProductSize.setFocusable(false);

        // The title bar starts transparent, matching the UPSTAIRS look set in onDetailsSlide.
        mRlProductTitlebar.getBackground().setAlpha(0);
        mDragScrollDetailsLayout.setOnSlideDetailsListener(this);
        // Injection must come before any use of presenter or apiService.
        ProductComponent.builder().appModule(new AppModule((BaseApplication) getApplication())).productPresenterModule(new ProductPresenterModule()).build().inject(this);
        presenter.attachView(this);
        presenter.setApiService(apiService);

        mVpProduct.setOnClickListener(this);

        mRecyclerViewProMo.setLayoutManager(new FullyLinearLayoutManager(this));

        promotionAdapter = new PromotionAdapter();
        promotionAdapter.setPromotions(promotionList);
        mRecyclerViewProMo.setAdapter(promotionAdapter);

        colorAdapter = new SkuButtonAdapter();
        colorAdapter.setSkus(colorSkuList);
        mRgProductColor.setAdapter(colorAdapter);
        // Keeps parent layouts from taking touch events from the color grid.
        mRgProductColor.requestDisallowInterceptTouchEvent(true);

        // Size options are laid out three per row.
        gridLayoutManager = new FullyGridLayoutManager(this, 3);
        mRgProductSize.setLayoutManager(gridLayoutManager);// 设置条目布局管理器
        mRgProductSize.setNestedScrollingEnabled(false);// 设置嵌套关系

        sizeAdapter = new ProductSizeAdapter();
        sizeAdapter.setSkus(sizeSkuList);
        mRgProductSize.setAdapter(sizeAdapter);

        presenter.attachView(this);
        presenter.setApiService(apiService);
        // Starts the product load; the result reaches this view through the View2 callbacks.
        presenter.loadProductDetail(goodsId, UserData.getUserId(), UserData.getUserToken());
        presenter.start();
        initData();
        // Runs last, after the views are bound, so findViewById finds both bars.
        updateNewCustomBar();
    }

    private void updateNewCustomBar() {
        // Only pages opened with fromNewCustom swap the normal bottom bar for the quick-buy bar.
        if (fromNewCustom){
            findViewById(R.id.bottom_ll).setVisibility(View.GONE);
            findViewById(R.id.new_custom_buy_ll).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so the badge reflects changes made in the cart screen.
        presenter.loadCartCount(UserData.getUserId(), UserData.getUserToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onCreate; a finished page must not receive events.
        EventBus.getDefault().unregister(this);
    }
}
