/*
 * Home screen fragment that builds a two-column product grid under a scrolling header, then hands
 * loading to an injected HomePresenter and renders what it delivers through the show* callbacks.
 * The header holds a banner carousel, three fixed shortcut images, an icon grid and a list of
 * special topics. initViews must run first: it wires views and adapters to the fragment's own
 * lists, injects the presenter, and starts the home, first-page, car and coupon loads plus the
 * location permission request. Paging state lives in pageIndex, which the pull-to-refresh, the
 * load-more callback and showHotGoods share. Taps are reported through trackEvent and then open
 * another screen, often a web page whose URL gets a device-type query parameter appended, and the
 * EventBus registration made in initViews is released in onDestroy.
 */
package com.xi6666.home.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.utils.DensityUtil;
import com.xi6666.utils.LogUtil;
import com.xi6666.addoil.view.AddoOilAct;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.SuperFrgm;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.carWash.view.CarWashAct;
import com.xi6666.cityaddress.view.AddressAct;
import com.xi6666.classification.view.BrandDetailsAct;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.common.CityBean;
import com.xi6666.common.LocationBean;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.databean.HomeHeadBean;
import com.xi6666.databean.HomeHotGoodsBean;
import com.xi6666.databean.HomeSpecialBean;
import com.xi6666.eventbus.AddressEvent;
import com.xi6666.eventbus.ChoiceDefaultCarEvent;
import com.xi6666.home.HomeBannerHolder;
import com.xi6666.home.adapter.HomeFucationAdapter;
import com.xi6666.home.adapter.HomeGoodsAdapter;
import com.xi6666.home.adapter.HomeHeadSpecialAdapter;
import com.xi6666.home.contract.HomeContract;
import com.xi6666.home.di.HomeComponentImpl;
import com.xi6666.home.di.HomeModule;
import com.xi6666.home.presenter.HomePresenter;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.network.ApiService;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.producthome.view.ProductHomeAct;
import com.xi6666.ui.addoil.view.InstantRechargeActivity;
import com.xi6666.ui.addoil.view.PackageRechargeActivity;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.GridSpacingItemDecoration;
import com.xi6666.view.MesureListView;
import com.xi6666.view.SlideTransformer;
import com.xi6666.view.dialog.LocationDialogSwitch;
import com.xi6666.view.refresh.RefreshHeader;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the presenter's view and as the listener for every clickable part of the page; the two
 * onItemClick overloads are distinct, the int one serving the banner and the AdapterView one
 * serving the icon grid.
 */
public class HomeFrgm extends SuperFrgm implements View.OnClickListener, AdapterView.OnItemClickListener, OnItemClickListener, HomeContract.OnFunctionItemClickListener, HomeGoodsAdapter.OnItemClickListener, HomeHeadSpecialAdapter.OnSpecialClickListener, XRecyclerView.LoadingListener, PtrHandler {
    /**
     * Null until the component built in initViews injects it, so no presenter call may come before
     * that step.
     */
    @Inject
    HomePresenter presenter;
    @BindView(R.id.tv_homefrgm_state)
    TextView mTvNetStateError;
    @BindView(R.id.iv_homefrgm_logo)
    ImageView mIvHomefrgmLogo;
    @BindView(R.id.txt_homefrgm_address)
    TextView mTxtHomefrgmAddress;
    @BindView(R.id.tb_homefrgm)
    CompatToolbar mTbHomefrgm;
    @BindView(R.id.xrlv_homefrgm)
    XRecyclerView mXrlvHomefrgm;
    @BindView(R.id.iv_homepage_backtop)
    ImageView mIvBackTop;
    private ConvenientBanner banner;//顶部广告栏控件
    /**
     * The three fixed shortcut images from the header; their pictures come from showIndexBlock and
     * their clicks go to onClick.
     */
    private ImageView ivFunctionOne, ivFunctionTwo, ivFunctionThree;
    private GridView gridFunctions;
    private MesureListView headList;
    private HomeGoodsAdapter goodsAdapter;
    private HomeHeadSpecialAdapter specialAdapter;
    private HomeFucationAdapter functionAdapter;
    /**
     * This exact list instance is given to the goods adapter; showHotGoods refills it in place and
     * hands it back.
     */
    private List<HomeHotGoodsBean.DataBean> goodsList = new ArrayList<>();
    private List<HomeSpecialBean.DataBean> specialList = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; showHotGoods increments it after each delivered
     * page, and a refresh resets it to 1, which also makes the next delivered page replace the
     * grid instead of extending it.
     */
    private int pageIndex = 1;
    private List<HomeHeadBean.BannerBean> bannerList = new ArrayList<>();
    private List<HomeHeadBean.IndexIconBean> iconList = new ArrayList<>();
    private List<HomeHeadBean.IndexBlockBean> blockList = new ArrayList<>();
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.pfl_home)
    PtrFrameLayout mPtrFrameLayout;
    private boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // Two-column grid with 5 dp spacing, converted to pixels for the current screen density.
        mXrlvHomefrgm.setLayoutManager(new GridLayoutManager(activity, 2));
        mXrlvHomefrgm.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(activity, 5), 2, true));
        // The header is inflated without a parent and then given full width and wrap-content
        // height, because inflating with a null root drops the root layout params from the XML.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.home_head, null, false);
        mXrlvHomefrgm.addHeaderView(headerView);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //        滚动图
        banner = (ConvenientBanner) headerView.findViewById(R.id.home_convenientBanner);
        ivFunctionOne = (ImageView) headerView.findViewById(R.id.iv_homehead_functionone);
        ivFunctionTwo = (ImageView) headerView.findViewById(R.id.iv_homehead_functiontwo);
        ivFunctionThree = (ImageView) headerView.findViewById(R.id.iv_homehead_functionthr);
        gridFunctions = (GridView) headerView.findViewById(R.id.gv_homedead);
        headList = (MesureListView) headerView.findViewById(R.id.lv_homehead);
        ivFunctionOne.setOnClickListener(this);
        ivFunctionTwo.setOnClickListener(this);
        ivFunctionThree.setOnClickListener(this);
        //设置当前的城市
        if (!TextUtils.isEmpty(CityBean.getCity())) {
            mTxtHomefrgmAddress.setText(CityBean.getCity());
        }

        banner.getViewPager().setPageTransformer(true, new SlideTransformer());
        RefreshHeader header = new RefreshHeader(activity);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // This fragment decides whether a pull is allowed (checkCanDoRefresh) and what a refresh
        // does (onRefreshBegin).
        mPtrFrameLayout.setPtrHandler(this);
        mXrlvHomefrgm.setLoadingListener(this);
        goodsAdapter = new HomeGoodsAdapter();
        mXrlvHomefrgm.setAdapter(goodsAdapter);
        goodsAdapter.setGoodsList(goodsList);
        goodsAdapter.setOnItemClickListener(this);
        //        监听recylerView的滑动距离,判断回到顶部按钮是显示还是隐藏
        mXrlvHomefrgm.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of negated scroll deltas, so scrolling down makes it more negative.
            // Example: three downward scrolls of 400 px bring it to -1200, past -1000, and the
            // back-to-top button appears; scrolling up raises it again, and reaching the very top
            // resets it to 0.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // canScrollVertically(-1) returning false means the list is at its top, so
                // accumulated drift is discarded.
                if (!recyclerView.canScrollVertically(-1)) {
                    totalDy = 0;
                }
                if (totalDy < -1000) {
                    mIvBackTop.setVisibility(View.VISIBLE);
                } else {
                    mIvBackTop.setVisibility(View.GONE);
                }
            }
        });
        mXrlvHomefrgm.setLoadingListener(this);
        functionAdapter = new HomeFucationAdapter();
        functionAdapter.setIndexIcons(iconList);
        gridFunctions.setAdapter(functionAdapter);
        gridFunctions.setOnItemClickListener(this);
        specialAdapter = new HomeHeadSpecialAdapter();
        specialAdapter.setSpecials(specialList);
        headList.setAdapter(specialAdapter);
        specialAdapter.setOnSpecialClickListener(this);
        headList.setEnabled(false);
        // Builds the DI component and injects the presenter; this must come before attachView
        // below, which dereferences the field.
        HomeComponentImpl.builder()
                .appModule(new AppModule((BaseApplication) activity.getApplication()))
                .homeModule(new HomeModule())
                .build()
                .inject(this);
        presenter.attachView(this);
        presenter.setContext(activity);
        // Header content and page 1 of goods are requested together; pageIndex stays 1 until the
        // first page arrives.
        presenter.loadHome();
        presenter.loadMore(pageIndex + "");
        // Car info needs a user id and coupons need a login, so anonymous users skip both
        // requests.
        if (!TextUtils.isEmpty(UserData.getUserId())) {
            presenter.loadCarInfo();
        }
        requestLocationPermission();
        if (UserData.isLoginIn()) {
            presenter.receiveCoupon(UserData.getUserId(), UserData.getUserToken());
        }
    }

    // 在Activity或Fragment中发起请求
    private void requestLocationPermission() {
        // The location lookup runs only after the fine-location permission is granted; a refusal
        // shows a dialog that can open system settings.
        RxPermissions.getInstance(activity).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    // 所有权限都允许了, 方法加载定位方法
                    presenter.locateUser();
                } else {
                    // 其中有一个或多个权限被拒绝了, 提示用户
                    showPermissionDialog("为了您能够正常的使用本app,请授予定位权限!");
                }
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content is already scrolled to its top, using the
        // library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Reloading starts 1000 ms after the pull begins. It resets paging to page 1 and clears
        // the no-more flag, so load-more works again after the list had reached its end.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                presenter.refreshGoods(pageIndex + "");
                presenter.loadHome();
                mXrlvHomefrgm.setNoMore(false);
            }
        }, 1000);
    }

    @Override
    public void showBanners(List<HomeHeadBean.BannerBean> data) {
        // The banner pages and onItemClick both index into bannerList, so it is refilled before
        // setPages.
        bannerList.clear();
        bannerList.addAll(data);
        banner.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
            @Override
            public HomeBannerHolder createHolder() {
                return new HomeBannerHolder(activity);
            }
        }, bannerList).setOnItemClickListener(this);
        // Auto-turning every 5000 ms and the page dots are enabled only with two or more banners;
        // a single banner stays still.
        if (bannerList.size() > 1) {
            banner.setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue}).startTurning(5000);
        }
        // Titles in banner order, passed with the banner view to the analytics tracker.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            titles.add(data.get(i).getTitle());
        }
        GrowingIO.getInstance().trackBanner(banner, titles);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the banner link in the web page screen with the device type appended, using "?" or
        // "&" depending on whether the link already has a query. Example: "page" becomes
        // "page?get_device_type=android", while "page?a=1" becomes
        // "page?a=1&get_device_type=android"; the HtmlAct.userParams output follows.
        HtmlAct.start(activity, bannerList.get(position).getLink() + (bannerList.get(position).getLink().contains("?") ? "&" : "?") + "get_device_type=android" + HtmlAct
                .userParams(bannerList.get(position).getLink()));
    }

    @Override
    public void showCoupons(List<AddOilPopuBean.DataBean.CouponListBean> coupons) {

    }

    @Override
    public void showIndexIcon(List<HomeHeadBean.IndexIconBean> data) {
        iconList.clear();
        iconList.addAll(data);
        LogUtil.log("HomeFrgm", "mModuleBean---->" + iconList.size());
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showIndexBlock(List<HomeHeadBean.IndexBlockBean> data) {
        blockList.clear();
        blockList.addAll(data);
        RequestManager requestManager = Glide.with(activity);
        // Expects at least three entries, one per fixed shortcut image in header order; entries
        // past the third are stored but not shown.
        requestManager.load(data.get(0).getIcon_img()).into(ivFunctionOne);
        requestManager.load(data.get(1).getIcon_img()).into(ivFunctionTwo);
        requestManager.load(data.get(2).getIcon_img()).into(ivFunctionThree);
    }

    @Override
    public void showSpecials(List<HomeSpecialBean.DataBean> data) {
        specialList.clear();
        specialList.addAll(data);
        // The adapter receives the incoming list, while specialList keeps a copy that
        // onSpecialClick indexes by the same position.
        specialAdapter.setSpecials(data);
    }

    @Override
    public void onSpecialClick(int position) {
        trackEvent("sy", "zt", "zt" + position);
        // Same query-separator rule as banner links, but without user params.
        HtmlAct.start(activity, specialList.get(position).getZt_url() + (specialList.get(position).getZt_url().contains("?") ? "&" : "?") + "get_device_type=android");
    }

    public void navigateTo(Class target) {
        startActivity(new Intent(activity, target));
    }

    @Override
    public void showHotGoods(List<HomeHotGoodsBean.DataBean> data) {
        // Page 1 replaces the grid and later pages append. Example: after a refresh pageIndex is
        // 1, so the incoming page clears the old items and pageIndex becomes 2 for the next
        // load-more.
        if (pageIndex == 1) {
            goodsList.clear();
        }
        pageIndex++;
        goodsList.addAll(data);
        Log.d("HomeFrgm", "mDataBeen---->" + goodsList.size());
        goodsAdapter.setGoodsList(goodsList);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showNoMoreData() {
        mXrlvHomefrgm.setNoMore(true);
    }

    @Override
    public void showLoadError() {
        mTvNetStateError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetError() {
        mTvNetStateError.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page number showHotGoods last advanced to.
        presenter.loadMore(pageIndex + "");
    }

    @Override
    public void finishLoadMore() {
        mXrlvHomefrgm.loadMoreComplete();
    }

    @Override
    public void finishRefresh() {
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showPermissionDialog(String str) {
        //用于再次调取权限
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("提示").setMessage(str);
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alertDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the device's system settings screen.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        alertDialog.show();
    }

    @Override
    public void onGoodsItemClick(int position) {
        trackEvent("sy", "rm", "rm" + position);
        Intent intent = new Intent(activity, ProductDetailsAct.class);
        intent.putExtra("goodId", goodsList.get(position).getGoods_id());
        startActivity(intent);
    }

    /**
     * Asks the user whether to switch to the located city; nothing is stored unless they choose to
     * switch.
     */
    @Override
    public void onCityChanged(final LocationBean location) {
        final LocationDialogSwitch dialog = new LocationDialogSwitch(getActivity());
        dialog.show();
        dialog.setCity(location.getCity());
        dialog.setOnSwitchListener(new LocationDialogSwitch.OnSwitchListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSwitch() {
                // Switching overwrites every stored location field and clears the region id. The
                // stored and shown city drop the last character of the located name, so "ABCD"
                // becomes "ABC".
                CityBean.setProvince(location.getProvince());
                CityBean.setLat(location.getLatitude());
                CityBean.setLng(location.getLongitude());
                CityBean.setCity(location.getCity().substring(0, location.getCity().length() - 1));
                CityBean.setAddress(location.getAddress());
                CityBean.setRegionId("");
                showAddress(location.getCity().substring(0, location.getCity().length() - 1));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showAddress(String address) {
        mTxtHomefrgmAddress.setText(address);
    }

    @OnClick({R.id.iv_homepage_backtop, R.id.txt_homefrgm_address, R.id.iv_homefrgm_logo, R.id.tv_homefrgm_state})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_homepage_backtop:
                // Jumps straight to the top, then shrinks the button from 1.5x back to normal size
                // as feedback.
                mXrlvHomefrgm.scrollToPosition(0);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat
                        ("scaleX", 1.5f, 1f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat
                        ("scaleY", 1.5f, 1f);
                ObjectAnimator.ofPropertyValuesHolder(mIvBackTop, scaleX, scaleY).start();
                break;
            case R.id.txt_homefrgm_address:
                trackEvent("sy", "dz", "dz");
                navigateTo(AddressAct.class);
                break;
            case R.id.iv_homefrgm_logo:
                HtmlAct.start(activity, ApiService.LOGO_URL);
                break;
            case R.id.tv_homefrgm_state:
                // Tapping the network-error banner sends the user to system settings.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_homehead_functionone://加油
                // Fixed shortcut clicks are tracked as yy0 to yy2; the icon grid continues the
                // numbering from yy3.
                trackEvent("sy", "yy", "yy0");
                navigateTo(AddoOilAct.class);
                break;
            case R.id.iv_homehead_functiontwo://洗车
                trackEvent("sy", "yy", "yy1");
                CarWashAct.start(activity, 1, true, "特惠洗车");
                break;
            case R.id.iv_homehead_functionthr://汽车用品
                trackEvent("sy", "yy", "yy2");
                navigateTo(ProductHomeAct.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(AddressEvent event) {
        // Reads the city from CityBean rather than from the event, so the event only signals that
        // it changed.
        mTxtHomefrgmAddress.setText(CityBean.getCity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogoTwo(ChoiceDefaultCarEvent event) {
        // A new default car means the logo image must be reloaded.
        presenter.loadCarInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid position 0 is tracked as yy3, continuing after the three fixed shortcuts.
        trackEvent("sy", "yy", "yy" + (position + 3));
        // Grid positions map to fixed destinations: 0 is car wash, 1 and 2 are recharge screens, 3
        // is a web page built from the stored coordinates, 4 to 7 open brand details by the icon's
        // category id, and any later position opens the icon's own URL.
        switch (position) {
            case 0:
                CarWashAct.start(activity, 2, false, iconList.get(position).getIcon_name());
                break;
            case 1:
                startActivity(new Intent(activity, PackageRechargeActivity.class));
                break;
            case 2:
                startActivity(new Intent(activity, InstantRechargeActivity.class));
                break;
            case 3: //代驾
                // Coordinates come from CityBean, so they reflect the last saved location.
                String lat = CityBean.getLat();
                String lng = CityBean.getLng();
                HtmlAct.start(activity, "http://h5.edaijia.cn/app/index" + ".html?from=YOUR_CHANNEL_ID" +
                        "&lat=" + lat + "&lng=" + lng);
                break;
            case 4:
                BrandDetailsAct.start(activity, "", iconList.get(position).getGoods_cate_id(), iconList.get
                        (position).getIcon_name());
                break;
            case 5:
                BrandDetailsAct.start(activity, "", iconList.get(position).getGoods_cate_id(), iconList.get
                        (position).getIcon_name());
                break;
            case 6:
                BrandDetailsAct.start(activity, "", iconList.get(position).getGoods_cate_id(), iconList.get
                        (position).getIcon_name());
                break;
            case 7:
                BrandDetailsAct.start(activity, "", iconList.get(position).getGoods_cate_id(), iconList.get
                        (position).getIcon_name());
                break;
            default:
                // Same separator rule as banner links, plus user params.
                HtmlAct.start(activity, iconList.get(position).getIcon_url() + (iconList.get(position).getIcon_url().contains("?") ? "&" : "?") + "get_device_type=android" +
                        HtmlAct.userParams(iconList.get(position).getIcon_url()));
                break;
        }
    }

    public void trackEvent(String key1, String key2, String key3) {
        // A new reporter is created for each event; nothing is kept between calls.
        BuriedPointReporter reporter = new BuriedPointReporter();
        reporter.reportData(key1, key2, key3);
    }

    @Override
    public void onStatusChanged(String state, boolean canSettings) {

    }

    @Override
    public void onHeadLoaded() {
        // The header loaded, so any earlier network-error banner is hidden.
        hideNetError();
    }

    /**
     * The logo shows the user's default car.
     */
    @Override
    public void showCarInfo(String carInfo, boolean success) {
        // Only a successful, non-empty result replaces the logo; otherwise the current image
        // stays.
        if (success && !TextUtils.isEmpty(carInfo)) {
            Glide.with(activity).load(carInfo).into(mIvHomefrgmLogo);
        }
    }

    /**
     * The list's own pull hands over to the page's pull-to-refresh.
     */
    @Override
    public void onRefresh() {
        // Ends the list's own refresh at once and starts the frame's refresh instead, whose
        // onRefreshBegin does the actual reloading, so only one refresh indicator is used.
        mXrlvHomefrgm.refreshComplete();
        mPtrFrameLayout.autoRefresh();
    }
}
