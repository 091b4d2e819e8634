/*
 * Store detail screen: an XRecyclerView lists evaluations below a StoreDetialHeadView header that
 * shows the store itself. initViews reads the store id, starts the detail request and the first
 * evaluation page, and ties load-more to further pages. The presenter's callbacks fill the header,
 * switch the error layout and set the fields that the share and phone buttons read later. Two
 * scroll listeners follow the list position: one fades the toolbar in and switches the title color
 * and divider, the other shows a back-to-top button.
 */
package com.xi6666.ui.store.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.baset.BaseMvpActivity;
import com.xi6666.common.CityBean;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.ui.store.adapter.EvaluateAdapter;
import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.ui.store.bean.StoreDetialBean;
import com.xi6666.ui.store.contract.StoreDetailContract;
import com.xi6666.ui.store.model.StoreInfoRepository;
import com.xi6666.ui.store.presenter.StoreDetailPresenter;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.StoreDetialHeadView;
import com.xi6666.view.dialog.CallPhoneDialog;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * @ desc  门店详情
 */

public class StoreDetialActivity extends BaseMvpActivity<StoreDetailPresenter, StoreInfoRepository> implements StoreDetailContract.View2, XRecyclerView.LoadingListener {


    @BindView(R.id.txt_tb_title)
    TextView mTxtTbTitle;
    @BindView(R.id.xrv_store_detial)
    XRecyclerView mXrvStoreDetial;
    @BindView(R.id.iv_tb_share)
    ImageView mIvTbShare;
    @BindView(R.id.iv_tb_phone)
    ImageView mIvTbPhone;
    @BindView(R.id.el_store_detial)
    EmptyLayout mElStoreDetial;
    @BindView(R.id.base_tb)
    CompatToolbar mBaseTb;
    @BindView(R.id.v_toolbar_div)
    View vDiv;
    @BindView(R.id.iv_homepage_backtop)
    ImageView mIvBackTop;

    /**
     * Header holding the store info, banner, stars, service tabs and navigation data. It is
     * created in initViews and filled through the presenter's show callbacks.
     */
    private StoreDetialHeadView  sdhv_shop_detial;
    private EvaluateAdapter evaluateAdapter;
    private String StoreID;
    /**
     * Running sum of vertical scroll deltas for the toolbar fade. It is reset to 0 whenever the
     * list is at its top.
     */
    private int scrollOffset;

    private String shareTitle;
    private String shareDesc;
    private String shareImage;
    private String shareLink;
    /**
     * Starts empty, so the call dialog gets a string even before showPhone has run.
     */
    private String telephone = "";


    /**
     * initViews reads the StoreID extra, and every detail and evaluation request uses it.
     */
    public static void start3(Context context, String StoreID) {
        Intent intent = new Intent(context, StoreDetialActivity.class);
        intent.putExtra("StoreID", StoreID);
        context.startActivity(intent);
    }

    void reloadStoreDetail(View view) {
        // Repeats the first detail request with the same store, user and CityBean location.
        presenter.loadStoreDetail(StoreID, UserData.getUserId(), CityBean.getLat(), CityBean.getLng(), CityBean.getCity());
    }

    void closePage(View view) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detial;
    }

    @Override
    public void initViews() {
        mBaseTb.setNavigationIcon(R.mipmap.bg_store_details_back);
        mBaseTb.setNavigationOnClickListener(StoreDetialSecondClickListener.create(this));
        StoreID = getIntent().getStringExtra("StoreID");
        mElStoreDetial.setErrorButtonClickListener(StoreDetialFirstClickListener.create(this));
        // Location goes in as latitude, longitude and city from CityBean; the presenter swaps
        // latitude and longitude for the model.
        presenter.loadStoreDetail(StoreID, UserData.getUserId(), CityBean.getLat(), CityBean.getLng(), CityBean.getCity());
        sdhv_shop_detial = new StoreDetialHeadView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sdhv_shop_detial.setLayoutParams(params);
        mXrvStoreDetial.addHeaderView(sdhv_shop_detial);
        // Pull refresh is off, so onRefresh can stay empty and only load-more is used.
        mXrvStoreDetial.setPullRefreshEnabled(false);
        mXrvStoreDetial.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateAdapter(StoreDetialActivity.this);
        mXrvStoreDetial.setAdapter(evaluateAdapter);
        // Requests the first evaluation page. Later pages come from onLoadMore, and the presenter
        // keeps the page count.
        presenter.loadEvaluate(StoreID,UserData.getUserId());
        mXrvStoreDetial.setLoadingListener(this);

        // fades the toolbar background in while the header scrolls away
        mXrvStoreDetial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                scrollOffset += dy;
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                }
                // Example with a toolbar height of 150: an offset of 75 gives scale 0.5 and alpha
                // 127, a half-white bar. Past 150 the bar is plain white.
                if (scrollOffset <= mBaseTb.getMeasuredHeight()) {
                    float scale = (float) scrollOffset / mBaseTb.getMeasuredHeight();
                    float alpha = (255 * scale);
                    mBaseTb.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    mBaseTb.setBackgroundResource(R.color.white);
                }
                // This check runs last and wins for small offsets. Up to 100 the bar stays
                // transparent, so the fade only shows between 101 and the toolbar height.
                if (scrollOffset <= 100){
                    mBaseTb.setBackgroundColor(Color.TRANSPARENT);
                }
                boolean isSignificantDelta = scrollOffset < mBaseTb.getMeasuredHeight();
                if (!isSignificantDelta) {
                    mTxtTbTitle.setTextColor(getResources().getColor(R.color.light_gray_text));
                } else {
                    // The title stays white until the offset reaches the toolbar height.
                    mTxtTbTitle.setTextColor(Color.WHITE);
                }
                // The divider appears together with the gray title, once the offset reaches the
                // toolbar height.
                vDiv.setVisibility(isSignificantDelta ? View.GONE : View.VISIBLE);
            }
        });

        // shows the back-to-top button once scrolled far enough down
        mXrvStoreDetial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This listener's own counter; it goes negative as the list scrolls down.
            private int offset = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                {
                    offset -= dy;
                    if (!recyclerView.canScrollVertically(-1)) {
                        offset = 0;
                    }

                    // The button shows after more than 1000 pixels of downward scroll, and hides
                    // again when the list scrolls back inside that range or reaches the top.
                    if (offset < -1000) {
                        mIvBackTop.setVisibility(View.VISIBLE);
                    } else {
                        mIvBackTop.setVisibility(View.GONE);

                    }
                }
            }
        });


    }


    @OnClick({R.id.iv_tb_share, R.id.iv_tb_phone, R.id.iv_homepage_backtop})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb_share:
                // The share fields come from showStoreAddress and are still null until the detail
                // arrives.
                new ShareDialog(StoreDetialActivity.this, shareLink, shareTitle, shareDesc, shareImage).showShare();
                break;
            case R.id.iv_tb_phone:
                // CALL_PHONE is requested on each tap. The call dialog opens only when the
                // permission is granted and uses the number cached by showPhone.
                com.tbruyelle.rxpermissions.RxPermissions.getInstance(StoreDetialActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            new CallPhoneDialog(StoreDetialActivity.this).showCallDialog(telephone);
                        } else {
                            Toast.makeText(StoreDetialActivity.this, "没有给予权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            case R.id.iv_homepage_backtop:
                // Jumps to the top without smooth scrolling, then scales the button from 1.5 back
                // to 1.0.
                mXrvStoreDetial.scrollToPosition(0);
                PropertyValuesHolder a = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.0f);
                PropertyValuesHolder b = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.0f);
                ObjectAnimator.ofPropertyValuesHolder(mIvBackTop, a, b).start();
                break;
        }
    }

    @Override
    public void showShopName(String shopName) {
        mTxtTbTitle.setText(shopName);
        // The header gets the store id along with the name.
        sdhv_shop_detial.setStoreInfo(shopName, StoreID);
    }

    @Override
    public void showStoreDetail(String openStatus, String score, String distance, String address, String evaluateCount, String time) {
        sdhv_shop_detial.setStoreDetail(openStatus, score, distance, address, evaluateCount, time);
    }

    @Override
    public void showServiceTypes(List<String> data) {
        sdhv_shop_detial.setBanner(data);
    }

    @Override
    public void showEvaluates(List<EvaluateBean.DataBean.DiscussBean> data) {
        evaluateAdapter.addEvaluates(data);
    }
    @Override
    public void showBanners(List<String> mList) {
        sdhv_shop_detial.setEvaluate(mList);
    }

    @Override
    public void showEvaluateSummary(String shop_lat, String shop_lng, String address) {
        sdhv_shop_detial.setNaviInfo(shop_lat,shop_lng,address);
    }
    @Override
    public void showTabIndex(int i) {
        // Both star rows take the same integer, which the presenter takes from the first digit of
        // the score.
        sdhv_shop_detial.setStarNum(i);
        sdhv_shop_detial.setEvaluateStarNum(i);

    }


    @Override
    public void showServiceItems(List<StoreDetialBean.DataBean.ServicelistBeanX> servicelist) {
        sdhv_shop_detial.setServerTab(servicelist);
    }
    @Override
    public void setEmptyState(boolean hasShopItems) {
        // The presenter calls this only with false, when the service list is empty.
        sdhv_shop_detial.setServiceVisible(hasShopItems);
    }
    @Override
    public void hideLoading() {
        // Ends the load-more state after each evaluation request, successful or not.
        mXrvStoreDetial.loadMoreComplete();
    }

    @Override
    public void hideRefresh() {
        // Replaces the error layout of a failed request once the detail arrived.
        mElStoreDetial.showContent();
    }

    @Override
    public void onLoginSuccess() {
        // Shows the empty layout and keeps the page open.
        mElStoreDetial.showEmpty();
    }
    @Override
    public void showError() {
        mElStoreDetial.showError();
    }

    @Override
    public void showPhone(String shop_tel) {
        // Only cached here; the phone button reads it.
        telephone = shop_tel;
    }
    @Override
    public void setRefreshing(boolean hasMore) {
         // The presenter passes true when a page after the first comes back empty, so true here
         // means there are no more evaluations to load.
         mXrvStoreDetial.setNoMore(hasMore);
    }

    @Override
    public void showStoreAddress(String shareLink, String shareTitle, String shareDesc, String shareImage) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImage = shareImage;
        this.shareLink = shareLink;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Each load-more asks the presenter for its next page, and the presenter advances its page
        // counter only on successful responses.
        presenter.loadEvaluate(StoreID,UserData.getUserId());
    }

}
