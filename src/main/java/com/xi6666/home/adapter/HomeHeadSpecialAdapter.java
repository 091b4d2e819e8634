/*
 * Fills a list of special sections for the home header. Each row binds the section's picture with
 * Glide and reports a tap on it, with the row position, through OnSpecialClickListener. Below the
 * picture, a horizontal RecyclerView uses a HomeHeadSpecialGoodsAdapter to show that section's
 * goods. setSpecials must run before the list asks for a count.
 */
package com.xi6666.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.HomeSpecialBean;

import java.util.List;

/**
 * Special sections in the home header: each row shows the section's picture, which opens the
 * section, above a horizontal list of its goods.
 */
public class HomeHeadSpecialAdapter extends BaseAdapter {
    private List<HomeSpecialBean.DataBean> specials;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnSpecialClickListener listener;

    public void setSpecials(List<HomeSpecialBean.DataBean> specials) {
        this.specials = specials;
        notifyDataSetChanged();
    }

    public void setOnSpecialClickListener(OnSpecialClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return specials.size();
    }

    @Override
    public Object getItem(int position) {
        return specials.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setSpecials calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        MyViewHolder holder;
        // A new row inflates its layout and sets the horizontal layout manager once. A recycled
        // row gets its holder back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_head_special, parent, false);
            holder = new MyViewHolder(convertView);
            holder.mRlvHomeHeadSpecial.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        Glide.with(context).load(specials.get(position).getZt_img()).into(holder.mIvHomeHeadSpecial);
        // The listener is replaced on every bind, so the captured position always matches the row
        // now shown.
        holder.mIvHomeHeadSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSpecialClick(position);
                }
            }
        });
        // A fresh goods adapter on each bind switches the nested list to this section's goods.
        HomeHeadSpecialGoodsAdapter goodsAdapter = new HomeHeadSpecialGoodsAdapter();
        goodsAdapter.setGoodsList(specials.get(position).getGoods_list());
        holder.mRlvHomeHeadSpecial.setAdapter(goodsAdapter);
        return convertView;
    }

    /**
     * ButterKnife fills its two views through the generated
     * HomeHeadSpecialAdapter$MyViewHolder_ViewBinder.
     */
    public class MyViewHolder {
        @BindView(R.id.iv_home_head_special)
        ImageView mIvHomeHeadSpecial;
        @BindView(R.id.rlv_home_head_special)
        RecyclerView mRlvHomeHeadSpecial;

        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSpecialClickListener {
        void onSpecialClick(int position);
    }
}
