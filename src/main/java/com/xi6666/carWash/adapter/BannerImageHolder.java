/*
 * Banner page holder for the carousel: createView builds one full-size ImageView per page and
 * UpdateUI loads each item's img into it with Glide, so createView must run before UpdateUI.
 */
package com.xi6666.carWash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.store.bean.StoreBannerBean;

public class BannerImageHolder implements Holder<StoreBannerBean.StoreBannerData> {
    private ImageView imageView;
    private Context context;

    @Override
    public View createView(Context context) {
        this.context = context;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;

    }

    @Override
    public void UpdateUI(Context context, int position, StoreBannerBean.StoreBannerData data) {
        // Uses the context saved in createView, not the parameter; the placeholder shows until the
        // image arrives, and centerCrop fills the view.
        Glide.with(this.context)
                .load(data.img)
                .placeholder(R.drawable.bg_defaut_1080_433)
                .centerCrop()
                .into(imageView);
    }
}
