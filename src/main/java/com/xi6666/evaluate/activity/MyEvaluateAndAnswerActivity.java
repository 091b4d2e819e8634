/*
 * Hosts three fragments in a ViewPager: goods evaluations, service evaluations and answers. Each
 * has a text tab above it, and a line slides under the tabs. Tab clicks only move the pager, pager
 * scrolling moves the line, and page selection recolours the tab texts, so the pager alone decides
 * which tab is current. The view fields are not assigned in this class, and onCreate relies on
 * them being set once the layout is in place.
 */
package com.xi6666.evaluate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.evaluate.fragment.GoodsEvaluateFragment;
import com.xi6666.evaluate.fragment.MyAnswerFragment;
import com.xi6666.evaluate.fragment.ServersEvaluateFragment;

/**
 * The user's evaluations of goods and of services, and the user's answers, one tab each.
 */
public class MyEvaluateAndAnswerActivity extends StatusBarActivity {

    ImageView mIvBackMyEvaluate;
    Toolbar mMyEvaluateTb;
    TextView mGoodsEvaluateTv;
    LinearLayout mTabGoodsEvaluateLl;
    TextView mServerEvaluateTv;
    LinearLayout mTabServerEvaluateLl;
    TextView mAnswerTv;
    LinearLayout mTabAnswerLl;
    ImageView mTabLineIvEvaluate;
    ViewPager mMyEvaluateVp;

    /**
     * Created once with the activity and handed out by the pager adapter. Their order is the tab
     * order that onClick and showTab use.
     */
    private final Fragment[] pages = {new GoodsEvaluateFragment(), new ServersEvaluateFragment(), new MyAnswerFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate_and_answer);
        // A limit of 3 keeps every page alive off screen, so switching tabs never recreates a
        // fragment.
        mMyEvaluateVp.setOffscreenPageLimit(pages.length);
        mMyEvaluateVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        mMyEvaluateVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The line moves by its own width for each page: halfway from page 0 to page 1 it
                // sits at 0.5 times its width.
                mTabLineIvEvaluate.setTranslationX((position + positionOffset) * mTabLineIvEvaluate.getWidth());
            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // Colours the first tab at start, since the listener is not told about the initial page.
        showTab(0);
    }

    /**
     * Handles the back button and the three tabs; a tab only moves the pager and leaves the
     * recolouring to onPageSelected.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_my_evaluate:
                finish();
                break;
            case R.id.tab_goods_evaluate_ll:
                mMyEvaluateVp.setCurrentItem(0);
                break;
            case R.id.tab_server_evaluate_ll:
                mMyEvaluateVp.setCurrentItem(1);
                break;
            case R.id.tab_answer_ll:
                mMyEvaluateVp.setCurrentItem(2);
                break;
        }
    }

    /**
     * Colours the tab at position gold and the others black; a position outside 0 to 2 leaves all
     * three black.
     */
    private void showTab(int position) {
        TextView[] tabs = {mGoodsEvaluateTv, mServerEvaluateTv, mAnswerTv};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.goldC9AA6E : R.color.text_black));
        }
    }
}
