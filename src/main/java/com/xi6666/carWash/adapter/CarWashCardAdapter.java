/*
 * Lists wash-card packages in a RecyclerView. setItems replaces the adapter's own copy of the
 * list, and each bound row shows the package's picture, name, description and price. A tap on a
 * row starts CarWashPayAct from the adapter's context, with the row's package_id as the
 * "package_id" extra.
 */
package com.xi6666.carWash.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.carWash.mvp.bean.CarWashListBean;
import com.xi6666.carWash.view.CarWashPayAct;

import java.util.ArrayList;
import java.util.List;

/**
 * Wash-card packages; tapping one opens its payment.
 */
public class CarWashCardAdapter extends RecyclerView.Adapter<CarWashCardAdapter.CardViewHolder> {

    private Context context;
    private List<CarWashListBean.DataBean> items = new ArrayList<>();

    public CarWashCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws. The argument must not be null, since addAll throws on
     * null.
     */
    public void setItems(List<CarWashListBean.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_carwash_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CarWashListBean.DataBean bean = items.get(position);
        // The same default drawable covers both loading and a failed load, and centerCrop fills
        // the image view.
        Glide.with(context).load(bean.package_pic).placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default).centerCrop().into(holder.imageIv);
        holder.nameTv.setText(bean.package_name);
        holder.descTv.setText(bean.package_desc);
        // Prefixes the amount with a yen sign, so "30" shows as "¥30" and a null amount shows as
        // "¥null".
        holder.priceTv.setText("¥" + bean.package_cash_amount);
        // The lambda captures this row's bean, and every rebind sets a new listener, so a recycled
        // row opens the package it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CarWashPayAct.class);
            intent.putExtra("package_id", bean.package_id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up its four views once when created, so binding makes no findViewById calls.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView nameTv;
        TextView descTv;
        TextView priceTv;

        CardViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.item_carwash_card_iv);
            nameTv = (TextView) itemView.findViewById(R.id.item_carwash_card_name_tv);
            descTv = (TextView) itemView.findViewById(R.id.item_carwash_card_desc_tv);
            priceTv = (TextView) itemView.findViewById(R.id.item_carwash_card_price_tv);
        }
    }
}
