/*
 * Shows one store of the car-wash list as a vertical card inflated from view_car_wash_store,
 * filled by setData from one StoreServiceBean.DataBean. setData also wires two taps. A tap on the
 * card opens the store detail for store_id. The pay button goes through StoreServiceClickListener
 * to onStoreServiceClick with the same bean, which starts an order for service_id or sends a guest
 * to the login screen. Both listeners capture the bean, so each setData call rebinds them to the
 * new store.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.carWash.view.DetermineOrderAct;
import com.xi6666.common.UserData;
import com.xi6666.login.view.LoginAct;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.ui.store.view.StoreDetialActivity;

/**
 * One store of the car-wash list: the store card and the service it offers, with a button to
 * order that service.
 */
public class StoreView extends LinearLayout {

    @BindView(R.id.store_score_tv)
    TextView mScoreTv;
    @BindView(R.id.view_store_me_go_iv)
    View mMeGo;
    @BindView(R.id.store_iv)
    ImageView mStoreIv;
    @BindView(R.id.store_title)
    TextView mStoreTitleTv;
    @BindView(R.id.store_location)
    TextView mStoreLocationTv;
    @BindView(R.id.store_address)
    TextView mStoreAddressTv;
    @BindView(R.id.store_time_tv)
    TextView mStoreTimeTv;
    @BindView(R.id.store_item_title)
    TextView mStoreServiceNameTv;
    @BindView(R.id.store_moeny_tv)
    TextView mStoreServiceMoenyTv;
    @BindView(R.id.store_go_pay)
    TextView mStoreGoPay;

    /**
     * Used for Glide and for starting the detail, order and login screens.
     */
    private Context context;

    public StoreView(Context context) {
        this(context, null);
    }

    public StoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Stacks the inflated children top to bottom.
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this view as the root attaches the layout under it, so ButterKnife finds
        // the ids among its children.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_car_wash_store, this));
    }

    public void setData(StoreServiceBean.DataBean bean) {
        Glide.with(context).load(bean.shop_banner).placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default).centerCrop().into(mStoreIv);
        mStoreTitleTv.setText(bean.shop_name);
        mScoreTv.setText(bean.service_score + "分");
        mStoreLocationTv.setText(bean.distance);
        mStoreAddressTv.setText(bean.shop_address);
        mStoreTimeTv.setText("营业时间:" + bean.shop_opentime + "-" + bean.shop_closetime);
        mStoreServiceNameTv.setText(bean.service_name);
        // A service_price of "25.00" is shown as "¥25.00".
        mStoreServiceMoenyTv.setText("¥" + bean.service_price);
        // The lambda captures this bean, so a tap opens the store from the latest setData call;
        // each call replaces the previous listener.
        setOnClickListener(v -> StoreDetialActivity.start3(context, bean.store_id));
        // The button has its own click listener, so a tap on it is handled by the button and does
        // not also open the store detail.
        mStoreGoPay.setOnClickListener(StoreServiceClickListener.create(this, bean));
    }

    /**
     * Orders the row's service; a guest is sent to log in first.
     */
    void onStoreServiceClick(StoreServiceBean.DataBean bean, View view) {
        // The login check runs at tap time, so logging in after the row is bound is taken into
        // account.
        if (UserData.isLoginIn()) {
            DetermineOrderAct.start(context, bean.service_id);
        } else {
            // Nothing here resumes the order after login; the user taps the button again.
            context.startActivity(new Intent(context, LoginAct.class));
        }
    }
}
