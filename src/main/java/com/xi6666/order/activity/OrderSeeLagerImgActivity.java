/*
 * Shows a swipeable pager of full-size pictures that Glide loads from a url list in the intent,
 * opens at a given index and keeps an "n/total" counter in step with the page. onCreate reads the
 * extras, installs the inner adapter and then jumps to the start page. The adapter and the counter
 * read the same pictures list. Tapping a picture finishes the activity, and so does onClick, which
 * the binder attaches to a back view.
 */
package com.xi6666.order.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;

import java.util.ArrayList;

/**
 * Full-size pictures: "picS" is the list of picture urls, "position" the one to open at. Swiping
 * moves through them; the count shows which one is on screen; a tap on a picture closes.
 */
public class OrderSeeLagerImgActivity extends StatusBarActivity {
    /**
     * Both views are set by ButterKnife.bind in onCreate and must not be touched before that call.
     */
    ViewPager mVpLagerImg;
    TextView mTvLagerImgIndex;

    private ArrayList<String> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_see_lager_img);
        ButterKnife.bind(this);
        pictures = getIntent().getStringArrayListExtra("picS");
        // A missing extra becomes an empty list so getCount and showIndex never dereference null;
        // the pager then has no pages and the counter reads "1/0".
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        mVpLagerImg.setAdapter(new PicturePagerAdapter());
        mVpLagerImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener is added before the jump so later swipes update the counter. The direct
        // showIndex call covers the start page even when no page-change event is sent for it, e.g.
        // position 0 of 3 pictures reads "1/3".
        mVpLagerImg.setCurrentItem(position);
        showIndex(position);
    }

    final void showIndex(int position) {
        // Shows the 1-based page over the total: index 2 of 5 pictures reads "3/5".
        mTvLagerImgIndex.setText((position + 1) + "/" + pictures.size());
    }

    public void onClick() {
        finish();
    }

    /**
     * Creates one ImageView per page on demand and removes it when the pager drops that page. The
     * view itself is the page key, which isViewFromObject checks by identity.
     */
    class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(OrderSeeLagerImgActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide shows the placeholder until the url loads. The pager asks only for positions
            // below getCount, so pictures.get stays in range.
            Glide.with(OrderSeeLagerImgActivity.this).load(pictures.get(position)).placeholder(R.drawable.no_data_empty).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view must be added to the container before it is returned; the same view is the
            // key that destroyItem later removes.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
