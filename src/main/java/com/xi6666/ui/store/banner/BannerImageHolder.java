/*
 * Banner page holder: createView makes a FIT_XY ImageView and keeps it, and UpdateUI loads the
 * given URL into it with Glide, showing a placeholder until the image arrives.
 */
package com.xi6666.ui.store.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.xi6666.R;

public class BannerImageHolder implements Holder<String> {
	private ImageView imageView;
	private Context context;
	
	public BannerImageHolder(Context context) {
		this.context = context;
	}
	
	@Override
	public View createView(Context viewContext) {
		imageView = new ImageView(viewContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
	
	@Override
	public void UpdateUI(Context viewContext, int position, String url) {
		// Glide is tied to the constructor's context, not viewContext; createView must run first,
		// since it sets the imageView used here.
		Glide.with(context)
				.load(url)
				.placeholder(R.drawable.bg_home_banner_default)
				.into(imageView);
	}
}
