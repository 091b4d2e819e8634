/*
 * LinearLayout that shows one technician's avatar, cropped to a circle, and name. Every
 * constructor chains to the three-argument one, which inflates the layout into this view and binds
 * the two fields. setHeadImage and setName can therefore be called any time after construction.
 * setName changes the text at once, while setHeadImage loads the image asynchronously through
 * Glide.
 */
package com.xi6666.store.custom;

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

public class StoreTechnicianTeamItemView extends LinearLayout {
    Context context;

    public StoreTechnicianTeamItemView(Context context) {
        this(context, null);
    }

    public StoreTechnicianTeamItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreTechnicianTeamItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as children, so the ids bound
        // below are found inside this view.
        View contentView = View.inflate(context, R.layout.view_store_technician_team, this);
        ButterKnife.bind(this, contentView);

    }

    @BindView(R.id.store_technician_team_head_iv)
    ImageView mHeadIv;//头像
    @BindView(R.id.store_technician_team_name_tv)
    TextView mNameTv;//名称

    public void setHeadImage(String url) {
        // Glide shows ic_mine_head while the image loads and the error head image if the load
        // fails, and it center-crops the bitmap. Only a loaded bitmap reaches setResource, where
        // it is wrapped in a circular drawable, so the placeholder and error images are shown as
        // they are.
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.ic_mine_head).error(R.mipmap.ic_technician_error_head).centerCrop().into(new BitmapImageViewTarget(mHeadIv) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        mHeadIv.setImageDrawable(circularBitmapDrawable);
                    }
                }
        );
    }

    public void setName(String name) {
        mNameTv.setText(name);
    }
}
