/*
 * Hosts three order-list fragments in a ViewPager, with a row of text tabs and a line image that
 * slides beneath them. Swipes and tab clicks both change the current page, and onPageSelected then
 * calls selectTab, so the tab marking follows the pager. The starting page comes from the "index"
 * extra and is also passed to selectTab directly, because setting the page the pager is already on
 * (the default 0) does not fire onPageSelected.
 */
package com.xi6666.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.order.fragment.GoodsOrderFragment;
import com.xi6666.order.fragment.RushCarOrderFragment;
import com.xi6666.order.fragment.ServerOrderFragment;

/**
 * Description: <我的订单（商品订单）列表>
 * The order hub: three tabs over a pager, goods orders, wash orders and service orders. The int
 * extra "index" picks the first tab (0 goods by default).
 */
public class MyOrderListActivity extends StatusBarActivity {
    Toolbar mMyOrderTb;
    TextView mGoodsOrderTv;
    LinearLayout mIdGoodsOrderLl;
    TextView mRushOrderTv;
    LinearLayout mIdRushOrderLl;
    TextView mServerOrderTv;
    LinearLayout mTabServerOrderLl;
    ImageView mTabLineIv;
    ViewPager mMyOrderVp;

    /**
     * Created once with the activity; the adapter hands back these same instances by position, so
     * the page count is always three.
     */
    private final Fragment[] fragments = {new GoodsOrderFragment(), new RushCarOrderFragment(), new ServerOrderFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        // A limit of 2 keeps every page alive beside the shown one, since there are only three.
        mMyOrderVp.setOffscreenPageLimit(2);
        mMyOrderVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mMyOrderVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        mMyOrderVp.setCurrentItem(index);
        selectTab(index);
    }

    /**
     * Marks the tab of the shown page and moves the line under it.
     */
    final void selectTab(int position) {
        // A position outside 0 to 2 leaves every tab unselected.
        TextView[] tabs = {mGoodsOrderTv, mRushOrderTv, mServerOrderTv};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        mTabLineIv.setTranslationX(position * getResources().getDisplayMetrics().widthPixels / 3f);
    }

    /**
     * The tab rows only change the pager's page; the tab marking follows through the page
     * listener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_my_order:
                finish();
                break;
            case R.id.id_goods_order_ll:
                mMyOrderVp.setCurrentItem(0);
                break;
            case R.id.id_rush_order_ll:
                mMyOrderVp.setCurrentItem(1);
                break;
            case R.id.tab_server_order_ll:
                mMyOrderVp.setCurrentItem(2);
                break;
        }
    }
}
