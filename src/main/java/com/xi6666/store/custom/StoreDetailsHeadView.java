/*
 * Builds the store head from a StoreInfo. setData loads the banner with a default picture for both
 * loading and failure, fills in the text rows, and attaches a click listener made from this view
 * and the store info to the address row. onStoreInfoClick opens navigation to the store's
 * coordinates, and getBannerHeight gives the picture's laid-out height.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.store.NaviActivity;

/**
 * Head of the store details: the store's picture, name, score, hours and address; the address
 * row navigates to the store.
 */
public class StoreDetailsHeadView extends LinearLayout {

    private Context context;
    private ImageView bannerIv;
    private TextView nameTv;
    private TextView scoreTv;
    private TextView timeTv;
    private TextView addressTv;
    private TextView distanceTv;
    private View addressLl;

    public StoreDetailsHeadView(Context context) {
        this(context, null);
    }

    public StoreDetailsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // Inflated into this layout, so the returned view is this one and the lookups search its
        // children.
        View view = inflate(context, R.layout.view_store_details_head, this);
        bannerIv = (ImageView) view.findViewById(R.id.store_details_head_banner_iv);
        nameTv = (TextView) view.findViewById(R.id.store_details_head_name_tv);
        scoreTv = (TextView) view.findViewById(R.id.store_details_head_score_tv);
        timeTv = (TextView) view.findViewById(R.id.store_details_head_time_tv);
        addressTv = (TextView) view.findViewById(R.id.store_details_head_address_tv);
        distanceTv = (TextView) view.findViewById(R.id.store_details_head_distance_tv);
        addressLl = view.findViewById(R.id.store_details_head_address_ll);
    }

    public void setData(StoreDetailsBean.DataBean.StoreInfo storeInfo) {
        Glide.with(context).load(storeInfo.shop_banner).placeholder(R.drawable.bg_defaut_1080_433)
                .error(R.drawable.bg_defaut_1080_433).centerCrop().into(bannerIv);
        nameTv.setText(storeInfo.shop_name);
        scoreTv.setText(storeInfo.service_score + "分");
        // For example, an opening time of 09:00 and a closing time of 18:00 show as
        // 营业时间:09:00-18:00.
        timeTv.setText("营业时间:" + storeInfo.shop_opentime + "-" + storeInfo.shop_closetime);
        addressTv.setText(storeInfo.shop_address);
        distanceTv.setText(storeInfo.distance);
        addressLl.setOnClickListener(StoreInfoClickListener.create(this, storeInfo));
    }

    /**
     * Height of the store picture, the part the title bar fades over.
     */
    public int getBannerHeight() {
        // Zero until the view has been laid out.
        return bannerIv.getHeight();
    }

    final void onStoreInfoClick(StoreDetailsBean.DataBean.StoreInfo storeInfo, View view) {
        // Both coordinates are needed; if either is empty, only a toast appears and navigation is
        // not started.
        if (TextUtils.isEmpty(storeInfo.shop_lng) || TextUtils.isEmpty(storeInfo.shop_lat)) {
            ToastUtil.showToast(context, "无法获取到正确的经纬度!");
            return;
        }
        // Arguments go longitude first, then latitude, then the address.
        NaviActivity.start(context, storeInfo.shop_lng, storeInfo.shop_lat, storeInfo.shop_address);
    }
}
