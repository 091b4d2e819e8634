/*
 * Pages a store's services four at a time in a ViewPager, with a CircleNavigator of dots under it.
 * setServiceData splits the list into chunks of four and builds one StoreDetailsServiceItemView
 * per chunk. It stores them in serviceItems, which ServicePagerAdapter reads for its pages. A
 * page-selected listener moves the navigator along with the pager. setStoreId must be called
 * before setServiceData, because each page copies the store id when it is created.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsServiceView extends LinearLayout {

    private Context context;
    @BindView(R.id.store_details_service_vp)
    ViewPager mServiceVp;
    @BindView(R.id.store_details_service_cn)
    CircleNavigator mServiceCn;

    /**
     * Shared with ServicePagerAdapter, so each change to it must be followed by
     * adapter.notifyDataSetChanged().
     */
    List<StoreDetailsServiceItemView> serviceItems;
    ServicePagerAdapter adapter;
    private String storeId;

    public StoreDetailsServiceView(Context context) {
        this(context, null);
    }

    public StoreDetailsServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreDetailsServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.view_store_service, this);
        ButterKnife.bind(this,view);
        initPager();
    }

    /**
     * The store id is passed to the new page before its data, so later setStoreId calls on this
     * view do not reach pages already built.
     */
    private void addServicePage(List<StoreDetailsBean.DataBean.ServiceListBean> data){
        StoreDetailsServiceItemView itemView = new StoreDetailsServiceItemView(context);
        itemView.setStoreId(storeId);
        itemView.setData(data);
       serviceItems.add(itemView);
    }

    /**
     * Called from the constructor after binding, because the adapter and listener need mServiceVp
     * and mServiceCn to be set.
     */
    private void initPager() {
        serviceItems = new ArrayList<>();
        adapter = new ServicePagerAdapter();
        mServiceVp.setAdapter(adapter);

        // Only onPageSelected is forwarded, so mServiceCn follows the selected page index.
        mServiceVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                mServiceCn.onPageSelected(i);
            }
        });
    }

    public void setServiceData(List<StoreDetailsBean.DataBean.ServiceListBean> data){
        // An empty list hides the whole view, and a non-empty list shows it again.
        if(data.size() == 0){
            this.setVisibility(GONE);
        }else{
            this.setVisibility(VISIBLE);
            // Old pages are dropped and the pager is told at once, so it never reads indexes from
            // the old list.
            serviceItems.clear();
            adapter.notifyDataSetChanged();
            // one page holds up to four services
            int count;
            // This is a ceiling division. For 9 services, 9 % 4 is 1, so count is 9 / 4 + 1 = 3,
            // and for 8 services count is 2.
            if(data.size() %4 != 0){
                 count = data.size() / 4 + 1;
            }else{
                count = data.size() / 4;
            }
            // Dots are shown only when there is more than one page.
            if(count > 1){
                Log.e("TAG","count--->"+count);
                mServiceCn.setVisibility(VISIBLE);
                mServiceCn.setCircleCount(count);
                mServiceCn.setCircleColor(Color.BLACK);
                mServiceCn.notifyDataSetChanged();
                List<StoreDetailsBean.DataBean.ServiceListBean> temp = new ArrayList<>();
                for(int i = 0;i < data.size();i++){
                    temp.add(data.get(i));
                    // A page is closed after every fourth entry. For 9 services, pages end at i =
                    // 3 and i = 7, and entry 8 is left in temp.
                    if((i + 1) % 4 == 0){
                        addServicePage(temp);
                        temp = new ArrayList<>();
                    }
                }
                // Adds the last partial page, such as the single ninth service, and skips this
                // when the size is a multiple of four.
                if(!temp.isEmpty()){
                    addServicePage(temp);
                }
            }else{
                mServiceCn.setVisibility(GONE);
                // With one to four services, the whole list becomes the only page.
                addServicePage(data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    class ServicePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return serviceItems.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page object is the StoreDetailsServiceItemView itself, so identity is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(serviceItems.get(position),params);
            return serviceItems.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed but kept in serviceItems, so instantiateItem can add the same
            // instance again later.
            container.removeView((View) object);
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
