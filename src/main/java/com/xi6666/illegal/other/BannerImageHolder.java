/*
 * Supplies carousel pages for banner data. createView makes one stretched ImageView per holder,
 * and UpdateUI then loads the banner's image URL into it with Glide, showing the default banner
 * drawable until the image arrives.
 */
package com.xi6666.illegal.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.IllegaHomeListBean;

public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<IllegaHomeListBean.BannerBean> {
 private ImageView imageView;
 private Context context;

 public BannerImageHolder(Context context) {
  this.context=context;
 }

 @Override
 public View createView(Context context) {
  imageView = new ImageView(context);
  imageView.setScaleType(ImageView.ScaleType.FIT_XY);
  return imageView;
 }

 @Override
 public void UpdateUI(Context context, int position, IllegaHomeListBean.BannerBean data) {
  // Uses the constructor's context, not the parameter. imageView is assigned only in createView,
  // so createView must run first.
  Glide.with(this.context)
    .load(data.getImg_url())
    .placeholder(R.drawable.bg_home_banner_default)
    .into(imageView);
 }
}
