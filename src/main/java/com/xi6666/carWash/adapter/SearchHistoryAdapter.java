/*
 * Shows search history strings in a list view and reports a tapped entry to an optional listener.
 * setItems replaces the whole list; getView recycles row views, keeping a HistoryViewHolder in
 * each view's tag so a reused row skips the lookup, then binds the text and a click handler.
 */
package com.xi6666.carWash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */

public class SearchHistoryAdapter extends BaseAdapter {

    public Context context;
    /**
     * Public and owned by the adapter; setItems copies into it rather than keeping the caller's
     * list.
     */
    public List<String> items;

    public OnItemClickListener listener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HistoryViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // stored as the tag; otherwise the stored holder is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_carwash_history, parent, false);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        final String text = (String) getItem(position);

        holder.textView.setText(text);

        // Set again on every call so a reused row reports its current text, not the one it showed
        // before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(text);
                }
            }
        });

        return convertView;
    }


    class HistoryViewHolder {
        TextView textView;

        public HistoryViewHolder(View itemView) {
            // The inflated row's root itself is cast to TextView, so item_carwash_history must
            // have a TextView as its root or this throws ClassCastException.
            textView = (TextView) itemView;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
