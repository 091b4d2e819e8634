/*
 * Lists promotions in a RecyclerView, each row showing the promotion's type name and name, and
 * opens the promotion's page on tap. setPromotions swaps the list and redraws. onBindViewHolder
 * fills two text views and attaches a PromotionClickListener holding the row position, which calls
 * back into onItemClick. That method opens the active URL through HtmlAct with a device-type
 * parameter added.
 */
package com.xi6666.productdetails.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.PromotionBean;
import com.xi6666.html5show.view.HtmlAct;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PromotionBean.DiscountListBean> promotions;
    private Context context;

    /**
     * Package-private so PromotionClickListener can reach it. The joiner depends on '?': "a?x=1"
     * becomes "a?x=1&get_device_type=android", while "a" becomes "a?get_device_type=android".
     */
    final void onItemClick(int position, View view) {
        String activeUrl = promotions.get(position).getActive_url();
        // context is the parent's context saved in onCreateViewHolder, so the cast holds only when
        // that context is an Activity.
        HtmlAct.start((Activity) context,activeUrl + (activeUrl.contains("?") ? "&" : "?") + "get_device_type=android");

    }

    public void setPromotions(List<PromotionBean.DiscountListBean> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MyViewHolder) holder).mTxtProductFlag.setText(promotions.get(position).getActive_type_name());
        ((MyViewHolder) holder).mTxtProductPromotion.setText(promotions.get(position).getActive_name());
        // A new listener is made on every bind, so a recycled row carries the position of its
        // latest bind.
        holder.itemView.setOnClickListener(PromotionClickListener.create(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // With a null parent, the item root's layout_ attributes are not applied against the
        // RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_promotion, null));
    }


    /**
     * Binds the four views of item_promotion through the generated binder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_product_type)
        TextView mTxtProductType;
        @BindView(R.id.txt_product_flag)
        TextView mTxtProductFlag;
        @BindView(R.id.txt_product_promotion)
        TextView mTxtProductPromotion;
        @BindView(R.id.imageView)
        ImageView mImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
