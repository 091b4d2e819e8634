/*
 * Shows the user's violation orders as swipeable pages under a sliding tab strip and opens on the
 * page chosen by the caller.
 */
package com.xi6666.ui.illegalquery.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.ui.handleoilcard.adapter.OilCardPagerAdapter;

public class IllegaOrderActivity extends MvpActivity {

    @BindView(R.id.stl_illega_order)
    SlidingTabLayout mStlIllegaOrder;
    @BindView(R.id.vp_illega_order)
    ViewPager mVpIllegaOrder;
    private int initialTab;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illega_order;
    }

    @Override
    public String getTitleText() {
        return "我的订单";
    }

    /**
     * The type extra becomes the zero-based index of the first page shown; for example,
     * start(context, 1) opens the second tab.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, IllegaOrderActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A launch without the extra falls back to the first page.
        initialTab = getIntent().getIntExtra("type", 0);
        OilCardPagerAdapter adapter = new OilCardPagerAdapter(getSupportFragmentManager());
        mVpIllegaOrder.setAdapter(adapter);
        // This runs after setAdapter so the tab strip has pages to build tabs from. It runs before
        // setCurrentItem so the selected tab follows the jump.
        mStlIllegaOrder.setViewPager(mVpIllegaOrder);
        mVpIllegaOrder.setCurrentItem(initialTab);
    }

}
