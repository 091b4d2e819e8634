/*
 * Fills a store list with StoreItemView rows from the list given to setStores, which replaces the
 * whole list and redraws. Each bind copies one store's name, score, distance, address, opening
 * info, hours and banner into the view, sets its state icon, turns its service categories into a
 * list of names, and attaches a StoreListItemClickListener that sends clicks back through
 * onItemClick to the registered listener.
 */
package com.xi6666.ui.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xi6666.ui.store.bean.StoreListBean;
import com.xi6666.view.StoreItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StoreListBean.DataBean> stores;
    private com.bigkoo.convenientbanner.listener.OnItemClickListener itemClickListener;
    private Context context;

    public void setOnItemClickListener(com.bigkoo.convenientbanner.listener.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setStores(List<StoreListBean.DataBean> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // stores is null until setStores runs, so setStores must be called before the list is
        // shown.
        return stores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StoreItemView)holder.itemView).bindData(stores.get(position).getShop_name(),
                stores.get(position).getService_score(),
                stores.get(position).getDistance(),
                stores.get(position).getShop_address(),
                stores.get(position).getShop_open_info(),
                "("+stores.get(position).getShop_opentime()+"-"+stores.get(position).getShop_closetime()+")",
                stores.get(position).getShop_banner());
        // A has_go value of 0 hides the state icon; any other value, such as 1, shows it.
        if (stores.get(position).getHas_go() == 0){
            ((StoreItemView)holder.itemView).setIvSateShow(false);
        }else {
            ((StoreItemView)holder.itemView).setIvSateShow(true);
        }
        holder.itemView.setOnClickListener(StoreListItemClickListener.create(this,position));
        List<StoreListBean.DataBean.ServiceCateListBean> service_cate_list = stores.get(position).getService_cate_list();
        ArrayList<String> strings = new ArrayList<>();
        // Copies only the category names, in order; an empty category list gives the view an empty
        // name list.
        for (int i = 0; i < service_cate_list.size(); i++) {
            strings.add(service_cate_list.get(i).getCate_name());
        }
        ((StoreItemView)holder.itemView).setServerType(strings);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        StoreItemView itemView = new StoreItemView(context);
        return new StoreListViewHolder(itemView);
    }

    public class StoreListViewHolder extends RecyclerView.ViewHolder {
        public StoreListViewHolder(View itemView) {
            super(itemView);
        }
    }

    final void onItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
