/*
 * Shows one page of up to four store services, each as an icon and name, and opens a service
 * screen when one is tapped. The constructors inflate the layout and bind the four slot arrays.
 * setData then fills slot i from entry i, loading the image with Glide. Each slot gets a click
 * listener that leads to onServiceClick, which starts StoreServiceItemActivity with the service
 * and the store id.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.evaluate.activity.StoreServiceItemActivity;

import java.util.List;

public class StoreDetailsServiceItemView extends LinearLayout {

    Context context;
    private String storeId;

    public StoreDetailsServiceItemView(Context context) {
        this(context, null);
    }

    public StoreDetailsServiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the views bound before setData
     * can run.
     */
    public StoreDetailsServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The three arrays are parallel, and index i in each is the container, icon and label of the
     * same slot.
     */
    @BindViews({R.id.store_details_service_one,R.id.store_details_service_two,R.id.store_details_service_three,R.id.store_details_service_four})
    View[] mServiceLl;
    @BindViews({R.id.store_details_service_one_iv,R.id.store_details_service_two_iv,R.id.store_details_service_three_iv,R.id.store_details_service_four_iv})
    ImageView[] mServiceIv;
    @BindViews({R.id.store_details_service_one_tv,R.id.store_details_service_two_tv,R.id.store_details_service_three_tv,R.id.store_details_service_four_tv})
    TextView[] mServiceTv;
    private void initViews() {
        View view = View.inflate(context, R.layout.item_store_details_service, this);
        ButterKnife.bind(this,view);
    }


    /**
     * data must hold at most four entries, because index i goes straight into the four-slot
     * arrays. Slots past data.size() are left untouched. For example, three services fill slots 0
     * to 2 and leave slot 3 as inflated.
     */
    public void setData(List<StoreDetailsBean.DataBean.ServiceListBean> data){
        for(int i = 0;i < data.size();i++){
            StoreDetailsBean.DataBean.ServiceListBean serviceListBean = data.get(i);
            mServiceLl[i].setVisibility(VISIBLE);
            mServiceTv[i].setText(serviceListBean.cate_name);

            // The default background shows while loading and stays if the image fails.
            Glide.with(context).load(serviceListBean.cate_img).placeholder(R.drawable.bg_image_default)
                    .error(R.drawable.bg_image_default).into(mServiceIv[i]);
            mServiceLl[i].setOnClickListener(StoreDetailsServiceItemClickListener.create(this, serviceListBean));
        }
    }

    /**
     * storeId is read at tap time, so it sends whatever value was set last, or null if setStoreId
     * was never called.
     */
    final void onServiceClick(StoreDetailsBean.DataBean.ServiceListBean serviceBean,View view){
        Intent intent = new Intent(context, StoreServiceItemActivity.class);
        intent.putExtra("service_id",serviceBean.service_cate_id);
        intent.putExtra("service_name",serviceBean.cate_name);
        intent.putExtra("shop_id",storeId);
        context.startActivity(intent);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
