/*
 * Lists region names from a list that the caller passes in and the adapter keeps by reference. The
 * caller changes that list in place and calls notifyDataSetChanged to redraw the rows. Each bound
 * row gets a click handler that passes its region to the OnRegionClickListener given at
 * construction. AddressAct uses this adapter for provinces and CityAddressAct for cities.
 */
package com.xi6666.cityaddress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.ui.store.bean.CityReginBean;

import java.util.List;

/**
 * Rows of region names (provinces or cities); a tap hands the region to the listener.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionHolder> {
    private final List<CityReginBean.DataBean> regions;
    private final OnRegionClickListener listener;

    public RegionAdapter(List<CityReginBean.DataBean> regions, OnRegionClickListener listener) {
        this.regions = regions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @Override
    public RegionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_region, parent, false));
    }

    @Override
    public void onBindViewHolder(RegionHolder holder, int position) {
        // region is final so the anonymous handler captures this row's item. When a recycled
        // holder is bound again, its handler is replaced by one for the new item.
        final CityReginBean.DataBean region = regions.get(position);
        holder.name.setText(region.getRegion_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRegionClick(region);
            }
        });
    }

    static class RegionHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        RegionHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_region_name);
        }
    }

    public interface OnRegionClickListener {
        void onRegionClick(CityReginBean.DataBean region);
    }
}
