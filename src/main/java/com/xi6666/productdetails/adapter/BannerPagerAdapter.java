/*
 * Pages a list of image URLs in a ViewPager, building one ImageView per page on demand.
 * instantiateItem creates the view, has Glide load the URL into it, hooks a tap to the
 * OnImageClickListener and adds the view to the container. That view is also the page key, so
 * isViewFromObject compares by identity and destroyItem removes it.
 */
package com.xi6666.productdetails.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private OnImageClickListener listener;

    /**
     * The list is kept by reference; getCount reads its size on each call.
     */
    public BannerPagerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // bg_image_default shows until the loaded image replaces it.
        Glide.with(container.getContext())
                .load(imageUrls.get(position))
                .placeholder(R.drawable.bg_image_default)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Every page makes the same call with no arguments, so the callback cannot tell
                // which banner was tapped.
                listener.onLoginSuccess();
            }
        });

        container.addView(imageView);

        // Returning the view itself is what lets isViewFromObject and destroyItem treat the key as
        // the page view.
        return imageView;

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public interface OnImageClickListener{
        void onLoginSuccess();
    }
}
