package com.xi6666.bannerdetial.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xi6666.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a banner (extra "images", a list of picture addresses), swiped one by
 * one with the position shown; a tap closes the screen.
 */
public class BannerDetialAct extends AppCompatActivity {
    private ViewPager mVpBannerDetial;
    private TextView mTxtBannerDetialIndex;
    private List<String> images = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detial);
        mVpBannerDetial = (ViewPager) findViewById(R.id.vp_banner_detial);
        mTxtBannerDetialIndex = (TextView) findViewById(R.id.txt_banner_detial_index);
        List<String> extra = (List<String>) getIntent().getSerializableExtra("images");
        if (extra != null) {
            images.addAll(extra);
        }
        mVpBannerDetial.setAdapter(new ImagePagerAdapter());
        mVpBannerDetial.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(0);
    }

    private void showIndex(int position) {
        mTxtBannerDetialIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(BannerDetialAct.this).load(images.get(position)).placeholder(R.drawable.bg_image_default).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
