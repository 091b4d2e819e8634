/*
 * Supplies the banner page views of the recharge screen: createView builds one full-size ImageView
 * per holder, and UpdateUI loads that page's image into it with Glide.
 */
package com.xi6666.addoil;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.AddOilDataBean;

/**
 * One banner page of the recharge screen: the banner's image, scaled to fill.
 */
public class BannerViewHolder implements Holder<AddOilDataBean.BannerBean> {
    /**
     * Set by createView and reused by UpdateUI, so createView has to run first on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AddOilDataBean.BannerBean data) {
        // The default banner drawable shows until the image is loaded.
        Glide.with(context)
                .load(data.getImg())
                .placeholder(R.drawable.bg_home_banner_default)
                .into(imageView);
    }
}
