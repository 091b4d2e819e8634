/*
 * Compound view showing a technician's avatar, name and description. The constructors converge on
 * the three-argument one, which inflates the layout into this view and binds the three child
 * views; setProfile then fills all of them in one call. The avatar is loaded by Glide as a bitmap,
 * center-cropped and drawn as a circle, with the same drawable shown while loading and on failure.
 */
package com.xi6666.technician.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.xi6666.R;

public class TechnicianProfileView extends LinearLayout {
    @BindView(R.id.view_technician_profile_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.view_technician_profile_name_tv)
    TextView mNameTv;
    @BindView(R.id.view_technician_profile_desc_tv)
    TextView mDescTv;

    Context context;


    public TechnicianProfileView(Context context) {
        this(context, null);
    }

    public TechnicianProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TechnicianProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(context, R.layout.view_technician_profile, this));
    }

    public void setProfile(String header, String name, String desc) {
        // asBitmap makes Glide deliver a Bitmap so setResource below can wrap it; placeholder and
        // error share one drawable, so a failing header load still shows it.
        Glide.with(context).load(header).asBitmap().placeholder(R.drawable.ic_mine_head).error(R.drawable.ic_mine_head).centerCrop().into(new BitmapImageViewTarget(mHeadIv) {
            @Override
            protected void setResource(Bitmap resource) {
                // Overriding setResource replaces the plain bitmap with a RoundedBitmapDrawable;
                // setCircular(true) sets the corner radius to half the shorter side, and after
                // centerCrop that gives a full circle.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                mHeadIv.setImageDrawable(drawable);
            }
        });
        // Text is set right away, independent of the asynchronous image load, so name and
        // description can appear before the avatar does.
        mNameTv.setText(name);
        mDescTv.setText(desc);
    }


}
