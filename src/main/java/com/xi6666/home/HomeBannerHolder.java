/*
 * Supplies each banner page as an ImageView stretched to fill the page and loads the banner's
 * image into it with Glide. createView stores the view that UpdateUI later fills, so each holder
 * instance serves the single view it created.
 */
package com.xi6666.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.HomeHeadBean;

/**
 * One page of the old home screen's banner: the banner's image, stretched to the page.
 */
public class HomeBannerHolder implements Holder<HomeHeadBean.BannerBean> {
    private ImageView imageView;
    private Context context;

    public HomeBannerHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context viewContext) {
        imageView = new ImageView(viewContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context viewContext, int position, HomeHeadBean.BannerBean data) {
        // Glide is tied to the constructor's context, not to the view's context. The default
        // banner drawable shows until the image arrives.
        Glide.with(context)
                .load(data.getImg())
                .placeholder(R.drawable.bg_home_banner_default)
                .into(imageView);
    }
}
