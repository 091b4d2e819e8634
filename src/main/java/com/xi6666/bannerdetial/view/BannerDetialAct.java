/*
 * Shows full-size images from the "images" extra in a ViewPager, one ImageView per page, with a
 * "position/total" counter that follows the selected page. A tap on any image closes the screen.
 */
package com.xi6666.bannerdetial.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：extra "images" 是图片地址列表，左右滑动切换，点击图片关闭
 */
public class BannerDetialAct extends StatusBarActivity {

    private List<String> images;
    private TextView mIndexTv;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detial);
        // A missing extra becomes an empty list. The adapter then reports zero pages and the
        // counter stays blank.
        images = (List<String>) getIntent().getSerializableExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager pager = (ViewPager) findViewById(R.id.vp_banner_detial);
        mIndexTv = (TextView) findViewById(R.id.txt_banner_detial_index);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener only reacts to page changes, so the first page's counter is set by hand.
        showIndex(0);
    }

    private void showIndex(int position) {
        // The position is 0-based, so the first of three images shows "1/3".
        mIndexTv.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, and destroyItem removes it from the pager again.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(BannerDetialAct.this).load(images.get(position))
                    .placeholder(R.drawable.bg_image_default)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is first reported to the GrowingIO agent, then the screen closes.
                    VdsAgent.onClick(this, v);
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
