/*
 * RecyclerView adapter listing instant-recharge options from InstantRechargeBean.DataBean items,
 * each drawn with one shared item layout. setData replaces the list and redraws everything;
 * onBindViewHolder styles a row as selected or not from its is_default flag, fills the amount and
 * discount text, and shows the custom label for the special last row. Every bind installs a fresh
 * InstantRechargeClickListener carrying that position, which calls onItemClick, which reports the
 * position to the OnValueChangedListener when one is set. The context is taken in
 * onCreateViewHolder and used during binding to resolve colors.
 */
package com.xi6666.ui.addoil.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.common.OnValueChangedListener;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;

import java.util.List;

public class InstantRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned by reference in setData, so later changes to the caller's list show only after a
     * notify call.
     */
    private List<InstantRechargeBean.DataBean> data;
    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView creates a holder before binding
     * it, so onBindViewHolder always finds it set.
     */
    private Context context;

    /**
     * Holds the four views of one row; the constructor binds them at once so they are ready for
     * the first onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_addoillist_zhe)
        TextView mItemAddoillistZhe;
        @BindView(R.id.item_addoillist_time)
        TextView mItemAddoillistTime;
        @BindView(R.id.item_addoillist_package)
        RelativeLayout mItemAddoillistPackage;
        @BindView(R.id.item_addoillist_coustom)
        TextView mTvCoustomType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called by InstantRechargeClickListener with the position captured at bind time; with no
     * listener set the click is ignored.
     */
    final void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onValueChanged(position);
        }
    }


    /**
     * A single listener; a later setOnItemClickListener replaces the earlier one.
     */
    private OnValueChangedListener listener;

    public void setOnItemClickListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so a change of which item has is_default 1
     * shows only after a call like this.
     */
    public void setData(List<InstantRechargeBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // is_default equal to 1 marks the selected row: it gets the select background and gold
        // text, and any other value gets the default background and black text. Both branches set
        // all three properties because a recycled holder keeps whatever the previous row set.
        if (data.get(position).getIs_default() == 1) {
            ((ViewHolder) holder).mItemAddoillistPackage.setBackgroundResource(R.drawable.bg_addoil_choice_select);
            ((ViewHolder) holder).mItemAddoillistZhe.setTextColor(ContextCompat.getColor(context, R.color.goldC9AA6E));
            ((ViewHolder) holder).mItemAddoillistTime.setTextColor(ContextCompat.getColor(context, R.color.goldC9AA6E));
        } else {
            ((ViewHolder) holder).mItemAddoillistPackage.setBackgroundResource(R.drawable.bg_addoil_choice_default);
            ((ViewHolder) holder).mItemAddoillistZhe.setTextColor(ContextCompat.getColor(context, R.color.black121212));
            ((ViewHolder) holder).mItemAddoillistTime.setTextColor(ContextCompat.getColor(context, R.color.black121212));
        }

        ((ViewHolder) holder).mItemAddoillistZhe.setText(data.get(position).getPackage_amount() + "元");
        ((ViewHolder) holder).mItemAddoillistTime.setText(data.get(position).getDiscount_info());
        // Rebuilt on each bind so it carries the position this holder now shows; e.g. a holder
        // reused from row 2 for row 5 gets a listener reporting 5.
        holder.itemView.setOnClickListener(InstantRechargeClickListener.create(this, position));

        // a zero amount in the last item marks the custom-amount entry
        if (position == data.size() - 1 && data.get(position).getPackage_amount() == 0) {
            ((ViewHolder) holder).mItemAddoillistZhe.setVisibility(View.GONE);
            ((ViewHolder) holder).mItemAddoillistTime.setVisibility(View.GONE);
            ((ViewHolder) holder).mTvCoustomType.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).mItemAddoillistZhe.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mItemAddoillistTime.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mTvCoustomType.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating with a null parent drops the XML root's layout params, so the layout manager
        // supplies default ones; PackageRechargeAdapter uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_oil_type, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
