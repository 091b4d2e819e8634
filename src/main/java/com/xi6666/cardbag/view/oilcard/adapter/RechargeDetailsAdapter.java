/*
 * Keeps the recharge rows behind a RecyclerView and fills each item_oil_recharge_details view with
 * the recharge's pay time, package name and package amount. The activity feeds it through setData
 * for page 1 and addData for later pages. Both copy into the adapter's own list and redraw every
 * row.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.RechargeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值明细: one row per recharge, with its time, package and amount.
 */
public class RechargeDetailsAdapter extends RecyclerView.Adapter<RechargeDetailsAdapter.RechargeDetailsViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first page arrives.
     */
    private List<RechargeListBean.DataBeanX.DataBean> data = new ArrayList<>();

    public void setData(List<RechargeListBean.DataBeanX.DataBean> list) {
        // The list is cleared before adding, so a refreshed page 1 replaces the earlier rows
        // instead of repeating them.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RechargeListBean.DataBeanX.DataBean> list) {
        // Rows are added at the end, in the order the server sent them; nothing is removed if the
        // same rows arrive twice.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RechargeDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_recharge_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeDetailsViewHolder holder, int position) {
        holder.mTimeTv.setText(data.get(position).getOrder_paytime());
        holder.mTypeTv.setText(data.get(position).getPackage_name());
        holder.mMoenyTv.setText(data.get(position).getPackage_amount());
    }

    public class RechargeDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_oil_recharge_details_time)
        TextView mTimeTv;
        @BindView(R.id.item_oil_recharge_details_type)
        TextView mTypeTv;
        @BindView(R.id.item_oil_recharge_details_moeny)
        TextView mMoenyTv;

        public RechargeDetailsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three @BindView fields from itemView, and onBindViewHolder
            // relies on this having happened.
            ButterKnife.bind(this, itemView);
        }
    }
}
