/*
 * Lists stores in a RecyclerView, one StoreView per DataBean, built in code with a single view
 * type. Data comes in through setItems, which replaces the list, or addItems, which appends; both
 * redraw every row.
 */
package com.xi6666.carWash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.xi6666.carWash.view.custom.StoreView;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表适配器
 */

public class StoreServiceAdapter extends RecyclerView.Adapter {

    public Context context;
    List<StoreServiceBean.DataBean> items;

    public StoreServiceAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<StoreServiceBean.DataBean> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setItems(List<StoreServiceBean.DataBean> items) {
        this.items.clear();
        addItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only StoreViewHolder rows are bound; onCreateViewHolder creates no other kind, so the
        // check passes for every row here.
        if (holder instanceof StoreViewHolder) {
            bindItem((StoreViewHolder) holder, position);
        }
    }

    private void bindItem(StoreViewHolder holder, int position) {
        StoreServiceBean.DataBean bean = items.get(position);
        holder.storeView.setData(bean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // parent and viewType are unused; the row needs only the context kept from the
        // constructor.
        return new StoreViewHolder(new StoreView(context));
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        StoreView storeView;

        public StoreViewHolder(StoreView storeView) {
            super(storeView);
            this.storeView = storeView;
        }

    }
}
