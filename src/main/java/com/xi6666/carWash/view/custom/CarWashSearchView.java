/*
 * Shows one store from the car-wash search results as a row. The constructor inflates
 * view_car_wash_search into this LinearLayout and binds its children with ButterKnife. setData
 * then copies one StoreServiceBean.DataBean into them: Glide loads the banner picture, and the
 * other fields become text. Construct the view first and call setData after, since setData writes
 * into the views bound in the constructor. The view keeps no store data of its own, so each
 * setData call overwrites the whole row.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.store.mvp.bean.StoreServiceBean;

/**
 * One store of the search results: picture, name, opening hours, distance, address and score.
 */
public class CarWashSearchView extends LinearLayout {

    @BindView(R.id.carWash_search_banner_iv)
    ImageView mBannerIv;
    @BindView(R.id.carWash_search_title_tv)
    TextView mTitleTv;
    @BindView(R.id.carWash_search_time_tv)
    TextView mTimeTv;
    @BindView(R.id.carWash_search_location_tv)
    TextView mLocationTv;
    @BindView(R.id.carWash_search_address_tv)
    TextView mAddressTv;
    @BindView(R.id.carWash_search_score_tv)
    TextView mScoreTv;
    @BindView(R.id.carWash_search_me_go_iv)
    View mMegoView;

    /**
     * Kept for Glide in setData, which needs a context long after the constructor returns.
     */
    private Context context;

    public CarWashSearchView(Context context) {
        this(context, null);
    }

    public CarWashSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The row takes its parent's full width and its content's height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With this view as the root, View.inflate attaches the layout's children under this
        // LinearLayout and returns this view, so ButterKnife finds each @BindView id among those
        // children.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_car_wash_search, this));
    }

    public void setData(StoreServiceBean.DataBean bean) {
        // The default image shows while the banner loads and stays if loading fails; centerCrop
        // fills the ImageView and cuts off whatever spills over.
        Glide.with(context).load(bean.shop_banner).placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default).centerCrop().into(mBannerIv);
        mTitleTv.setText(bean.shop_name);
        // Opening "08:00" and closing "20:00" give "营业时间:08:00-20:00"; a null field is printed as
        // "null" by string concatenation.
        mTimeTv.setText("营业时间:" + bean.shop_opentime + "-" + bean.shop_closetime);
        mLocationTv.setText(bean.distance);
        mAddressTv.setText(bean.shop_address);
        // A score of 4.5 is shown as "4.5分".
        mScoreTv.setText(bean.service_score + "分");
    }
}
