/*
 * Builds the header of a store detail screen. It inflates a layout, binds its views with
 * ButterKnife, and sets up a ConvenientBanner of images and three RecyclerViews: service category
 * tabs, the services of the chosen tab, and evaluation types. The host fills it through setters.
 * setServerTab feeds both the tab names and the first tab's services, and a tab tap goes through
 * selectServiceTab to setServiceType. Store and navigation values stored by setStoreInfo and
 * setNaviInfo are read later by click handlers that open the login, payment, navigation or image
 * detail screens.
 */
package com.xi6666.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;
import com.xi6666.bannerdetial.view.BannerDetialAct;
import com.xi6666.common.UserData;
import com.xi6666.login.view.LoginAct;
import com.xi6666.store.NaviActivity;
import com.xi6666.ui.store.adapter.ServerTypeAdapter;
import com.xi6666.ui.store.adapter.ServerTypeAdapter2;
import com.xi6666.ui.store.adapter.StoreTypeAdapter;
import com.xi6666.ui.store.banner.BannerImageHolder;
import com.xi6666.ui.store.bean.StoreDetialBean;
import com.xi6666.ui.store.view.StorePayActivity;
import com.xi6666.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is itself the banner's item click listener; setBanner registers it, and onItemClick
 * opens the image detail screen.
 */
public class StoreDetialHeadView extends LinearLayout implements OnItemClickListener {

    @BindView(R.id.cb_sd)
    ConvenientBanner mCbSd;
    @BindView(R.id.txt_navigationNavigation)
    TextView mTxtNavigationNavigation;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_isopen)
    TextView mTxtIsopen;
    @BindView(R.id.txt_pingfeng)
    TextView mTxtPingfeng;
    @BindView(R.id.txt_distance)
    TextView mTxtDistance;
    @BindView(R.id.mgv_sd_server)
    RecyclerView mMgvSdServer;
    @BindView(R.id.ll_sd_star)
    LinearLayout mLlSdStar;
    @BindView(R.id.ll_evaluate_star)
    LinearLayout mLlEvaluateStar;
    @BindView(R.id.txt_evaluate_num)
    TextView mTxtEvaluateNum;
    @BindView(R.id.txt_evaluate_fen)
    TextView mTxtEvaluateFen;
    @BindView(R.id.mgv_evaluate_type)
    RecyclerView mMgvEvaluateType;
    @BindView(R.id.rc_sd_server)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.txt_more)
    TextView mTvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mTxtMore;
    @BindView(R.id.rl_service)
    RelativeLayout mRlService;
    private StoreTypeAdapter evaluateTypeAdapter;
    private ServerTypeAdapter serverTypeAdapter;
    private ServerTypeAdapter2 serviceTabAdapter;
    /**
     * Banner URLs, owned here and refilled in place. The same list is given to the banner pages
     * and sent to the image detail screen.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> evaluateTypes = new ArrayList<>();
    /**
     * serviceTabs and tabNames stay index-aligned: tabNames.get(i) is the category name of
     * serviceTabs.get(i). A tab position from the tab adapter therefore selects the matching
     * category.
     */
    private List<StoreDetialBean.DataBean.ServicelistBeanX> serviceTabs = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    /**
     * Services of the current tab, refilled by setServiceType. payForService indexes into it with
     * the grid position it is given.
     */
    private List<StoreDetialBean.DataBean.ServicelistBeanX.ServicelistBean> serviceItems = new ArrayList<>();
    private Context context;
    /**
     * These stay null until setNaviInfo and setStoreInfo run. The click handlers pass them on as
     * they are.
     */
    private String address;
    private String longitude;
    private String latitude;
    private String storeName;
    private String storeId;

    public StoreDetialHeadView(Context context) {
        this(context, null);
    }

    public StoreDetialHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreDetialHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews, because inflation and every adapter setup read this field.
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this view as parent attaches the layout to it. Binding must follow the
        // inflation, and the init steps come after binding because they use the bound views.
        View rootView = LinearLayout.inflate(context, R.layout.view_storedetial_head, this);
        ButterKnife.bind(this, rootView);
        initServiceTabs();
        initServiceTypes();
        initEvaluateTypes();
    }

    private void initServiceTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A horizontal list, so the category tabs scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        serviceTabAdapter = new ServerTypeAdapter2();
        // A tab tap highlights that tab and swaps the service grid to its services.
        serviceTabAdapter.setOnItemClickListener(position -> selectServiceTab(position));
        serviceTabAdapter.setItems(tabNames);
        mRecyclerView.setAdapter(serviceTabAdapter);
    }

    /**
     * A logged-out user is sent to the login screen and nothing is paid. Otherwise the payment
     * screen opens with this store and the price of the service at position, so position must lie
     * within serviceItems.
     */
    final void payForService(int position) {
        if (!UserData.isLoginIn()) {
            Intent intent = new Intent(context, LoginAct.class);
            context.startActivity(intent);
            return;
        }
        StorePayActivity.start(context, storeId, storeName, "", serviceItems.get(position).getService_price());
    }

    private void initServiceTypes() {
        mMgvSdServer.setLayoutManager(new FullyGridLayoutManager(context, 3));
        serverTypeAdapter = new ServerTypeAdapter();
        serverTypeAdapter.setItems(serviceItems);
        mMgvSdServer.setAdapter(serverTypeAdapter);
        // A tap on a service cell goes straight to payment for that service.
        serverTypeAdapter.setOnItemClickListener(position -> payForService(position));
    }

    /**
     * position indexes serviceTabs. This matches the tab adapter's items because setServerTab
     * builds tabNames in the same order.
     */
    final void selectServiceTab(int position) {
        serviceTabAdapter.setSelectedIndex(position);
        setServiceType(serviceTabs.get(position).getServicelist());
    }

    private void initEvaluateTypes() {
        mMgvEvaluateType.setLayoutManager(new FullyGridLayoutManager(context, 3));
        evaluateTypeAdapter = new StoreTypeAdapter();
        evaluateTypeAdapter.setItems(evaluateTypes);
        mMgvEvaluateType.setAdapter(evaluateTypeAdapter);
    }

    /**
     * The tapped position is not used; the whole image list is passed. The cast holds because
     * bannerImages is an ArrayList.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(context, BannerDetialAct.class);
        intent.putExtra("images", (Serializable) bannerImages);
        context.startActivity(intent);
    }

    /**
     * Must run before a buy or pay tap, otherwise null id and name reach the payment screen.
     */
    public void setStoreInfo(String storeId, String storeName) {
        this.storeId = storeId;
        this.storeName = storeName;
    }

    public void setNaviInfo(String latitude, String longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * isopen needs at least three characters, since substring(0, 3) throws on a shorter string.
     * The gold colour is used only when those three characters equal the open-status text;
     * otherwise the text is white.
     */
    public void setStoreDetail(String isopen, String score, String distance, String address, String evaluateNum, String packname) {
        mTxtIsopen.setText(isopen);
        if (TextUtils.equals(isopen.substring(0, 3), "营业中")) {
            mTxtIsopen.setTextColor(ContextCompat.getColor(context, R.color.goldC9AA6E));
        } else {
            mTxtIsopen.setTextColor(Color.WHITE);
        }
        mTxtPingfeng.setText(score);
        // The score is read back from the view and its tail is drawn at 16dp. With more than two
        // characters the last two are enlarged, e.g. "4.5" gets a span over indexes 1 to 3,
        // covering ".5". With exactly two characters only the last one is enlarged, and shorter
        // scores stay plain.
        CharSequence pingfeng = mTxtPingfeng.getText();
        if (pingfeng.length() > 2) {
            Spannable content = new SpannableString(pingfeng);
            content.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 16))
                    , pingfeng.length() - 2, pingfeng.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtPingfeng.setText(content);
        }
        if (pingfeng.length() == 2) {
            Spannable content = new SpannableString(pingfeng);
            content.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 16))
                    , pingfeng.length() - 1, pingfeng.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtPingfeng.setText(content);
        }
        mTxtDistance.setText(distance);
        mTxtAddress.setText(address);
        mTxtEvaluateNum.setText(evaluateNum);
        // The evaluation score is shown a second time here, and its tail is sized by the same
        // length cases as above.
        mTxtEvaluateFen.setText(score);
        CharSequence pingfeng2 = mTxtEvaluateFen.getText();
        if (pingfeng.length() > 2) {
            Spannable content = new SpannableString(pingfeng);
            content.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 16))
                    , pingfeng2.length() - 2, pingfeng2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtEvaluateFen.setText(content);
        }
        if (pingfeng.length() == 2) {
            Spannable content = new SpannableString(pingfeng);
            content.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 16))
                    , pingfeng2.length() - 1, pingfeng2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtEvaluateFen.setText(content);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden service block takes no space in the header.
     */
    public void setServiceVisible(boolean show) {
        mRlService.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The old images are cleared before the new ones are copied in, so a repeated call replaces
     * them. A null list fails at addAll.
     */
    public void setBanner(List<String> images) {
        bannerImages.clear();
        bannerImages.addAll(images);
        mCbSd.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder(context);
            }
        }, bannerImages).setOnItemClickListener(this);
        // Indicator dots and auto-turning every 5000 ms are set only when there is more than one
        // image, so a single image stays still.
        if (bannerImages.size() > 1) {
            mCbSd.setPointViewVisible(true)
                    .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                    .startTurning(5000);
        }
    }

    /**
     * Replaces the shown types, so a repeated call does not add them again.
     */
    public void setEvaluate(List<String> evaluateTypes) {
        this.evaluateTypes.clear();
        this.evaluateTypes.addAll(evaluateTypes);
        evaluateTypeAdapter.setItems(this.evaluateTypes);
    }

    /**
     * Adds oneStarNum filled stars, then gray stars up to five. For example, 3 gives three filled
     * and two gray, and 6 gives six filled and no gray. The row is cleared first.
     */
    public void setEvaluateStarNum(int oneStarNum) {
        mLlEvaluateStar.removeAllViews();
        for (int i = 0; i < oneStarNum; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.width = DensityUtil.dp2px(context, 15);
            layoutParams.height = DensityUtil.dp2px(context, 15);
            layoutParams.leftMargin = DensityUtil.dp2px(context, 1);
            layoutParams.rightMargin = DensityUtil.dp2px(context, 1);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.ic_sd_star);
            mLlEvaluateStar.addView(imageView);
        }
        if (oneStarNum < 5) {
            for (int i = 0; i < 5 - oneStarNum; i++) {
                ImageView imageView = new ImageView(context);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.width = DensityUtil.dp2px(context, 15);
                layoutParams.height = DensityUtil.dp2px(context, 15);
                layoutParams.leftMargin = DensityUtil.dp2px(context, 1);
                layoutParams.rightMargin = DensityUtil.dp2px(context, 1);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_sd_star_gray);
                mLlEvaluateStar.addView(imageView);
            }
        }
    }


    /**
     * Copies the categories and rebuilds their names in the same order, then shows the first
     * category's services. An empty list leaves whatever services were shown before.
     */
    public void setServerTab(List<StoreDetialBean.DataBean.ServicelistBeanX> servicelistBeanX) {
        serviceTabs.clear();
        serviceTabs.addAll(servicelistBeanX);
        tabNames.clear();
        for (int i = 0; i < serviceTabs.size(); i++) {
            tabNames.add(serviceTabs.get(i).getCate_name());
        }
        serviceTabAdapter.setItems(tabNames);

        if (serviceTabs.size() > 0) {
            setServiceType(serviceTabs.get(0).getServicelist());
        }
    }

    /**
     * Replaces the shown services. More than three services makes the more row visible, and three
     * or fewer hide it: 4 services show it, 3 hide it.
     */
    public void setServiceType(List<StoreDetialBean.DataBean.ServicelistBeanX.ServicelistBean> robbing) {
        serviceItems.clear();
        serviceItems.addAll(robbing);
        serverTypeAdapter.setItems(serviceItems);
        if (serviceItems.size() <= 3) {
            mTxtMore.setVisibility(View.GONE);
        } else {
            mTxtMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same filled-then-gray rule as setEvaluateStarNum, applied to the store's own star row: 4
     * gives four filled stars and one gray.
     */
    public void setStarNum(int oneStarNum) {
        mLlSdStar.removeAllViews();
        for (int i = 0; i < oneStarNum; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.width = DensityUtil.dp2px(context, 15);
            layoutParams.height = DensityUtil.dp2px(context, 15);
            layoutParams.leftMargin = DensityUtil.dp2px(context, 1);
            layoutParams.rightMargin = DensityUtil.dp2px(context, 1);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.ic_sd_star);
            mLlSdStar.addView(imageView);
        }
        if (oneStarNum < 5) {
            for (int i = 0; i < 5 - oneStarNum; i++) {
                ImageView imageView = new ImageView(context);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.width = DensityUtil.dp2px(context, 15);
                layoutParams.height = DensityUtil.dp2px(context, 15);
                layoutParams.leftMargin = DensityUtil.dp2px(context, 1);
                layoutParams.rightMargin = DensityUtil.dp2px(context, 1);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_sd_star_gray);
                mLlSdStar.addView(imageView);
            }
        }
    }

    /**
     * One handler serves the navigation, buy and more views, told apart by view id.
     */
    @OnClick({R.id.txt_navigationNavigation, R.id.txt_buy, R.id.rl_more})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.txt_navigationNavigation:  //导航
                // The toast appears only when both coordinates are empty; if either is set,
                // navigation opens. NaviActivity.start takes longitude before latitude, the
                // reverse of the setNaviInfo order.
                if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
                    Toast toast = Toast.makeText(context, "无法获取到正确的经纬度!", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                        return;
                    }
                    VdsAgent.showToast(toast);
                    return;
                }
                NaviActivity.start(context, longitude, latitude, address);
                break;
            case R.id.txt_buy:
                // Same login gate as payForService, but here empty strings are passed where
                // payForService passes a service price.
                if (!UserData.isLoginIn()) {
                    Intent intent = new Intent(context, LoginAct.class);
                    context.startActivity(intent);
                    return;
                }
                StorePayActivity.start(context, storeId, storeName, "", "");
                break;
            case R.id.rl_more:
                // Flips the service grid between expanded and collapsed, and sets the label and
                // arrow icon to match the new state.
                if (!serverTypeAdapter.isExpanded()) {
                    serverTypeAdapter.setExpanded(true);
                    mTvMore.setText("收起");
                    mTvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_shouqi), null);
                } else {
                    serverTypeAdapter.setExpanded(false);
                    mTvMore.setText("查看更多");
                    mTvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_zhankai), null);
                }
                break;
        }
    }
}
