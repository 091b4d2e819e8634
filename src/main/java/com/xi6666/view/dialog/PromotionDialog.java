/*
 * Shows a promotion picture in a dialog. Glide loads the bean's image with a default placeholder.
 * A tap on the picture closes the dialog and opens the bean's URL in HtmlAct; the close icon only
 * dismisses.
 */
package com.xi6666.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.HomePromotionBean;
import com.xi6666.html5show.view.HtmlAct;

/**
 * Shows a home promotion as a picture; a tap on the picture opens its page, the close icon only
 * closes.
 */
public class PromotionDialog extends Dialog {
    @BindView(R.id.iv_promotion)
    ImageView mIvPromotion;
    @BindView(R.id.iv_promotion_close)
    ImageView mIvClose;
    /**
     * Kept because HtmlAct.start needs the activity after the dialog has been dismissed.
     */
    private Activity activity;

    public PromotionDialog(Activity activity, HomePromotionBean bean) {
        super(activity, R.style.transpant_bg_dialog);
        this.activity = activity;
        View view = View.inflate(activity, R.layout.dialog_promotion, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Glide.with(activity).load(bean.getImg()).placeholder(R.drawable.bg_image_default).into(mIvPromotion);
        mIvPromotion.setOnClickListener(PromotionItemClickListener.create(this, bean));
        mIvClose.setOnClickListener(PromotionDismissClickListener.create(this));
    }

    void onCloseClick(View view) {
        dismiss();
    }

    void onPromotionClick(HomePromotionBean bean, View view) {
        dismiss();
        HtmlAct.start(activity, bean.getUrl());
    }
}
