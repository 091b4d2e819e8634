/*
 * Keeps its own list of technicians and shows each one in a StoreTechnicianTeamItemView built in
 * code, filling the head image and name from the bean. setData replaces the whole list and redraws
 * every row. A tap on a row passes that row's bean to the listener, if one is set.
 */
package com.xi6666.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.xi6666.store.custom.StoreTechnicianTeamItemView;
import com.xi6666.store.mvp.bean.TechnicianTeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's technicians, each an avatar with a name; tapping one reports its bean.
 */
public class TechnicianTeamAdapter extends RecyclerView.Adapter<TechnicianTeamAdapter.TechnicianViewHolder> {

    public interface OnTechnicianClickListener {
        void onTechnicianClick(TechnicianTeamBean bean);
    }

    private Context context;
    private List<TechnicianTeamBean> items = new ArrayList<>();
    private OnTechnicianClickListener listener;

    public TechnicianTeamAdapter(Context context) {
        this.context = context;
    }

    public void setOnTechnicianClickListener(OnTechnicianClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the list passed in don't
     * show until setData is called again.
     */
    public void setData(List<TechnicianTeamBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TechnicianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TechnicianViewHolder(new StoreTechnicianTeamItemView(context));
    }

    @Override
    public void onBindViewHolder(TechnicianViewHolder holder, int position) {
        TechnicianTeamBean bean = items.get(position);
        holder.itemView.setHeadImage(bean.user_face);
        holder.itemView.setName(bean.user_truename);
        // A new click listener is set on every bind, replacing the one left from the row's earlier
        // position; the listener field is checked at tap time, so it can be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTechnicianClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TechnicianViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the typed item view so binding can call its setters without a cast.
         */
        StoreTechnicianTeamItemView itemView;

        TechnicianViewHolder(StoreTechnicianTeamItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
