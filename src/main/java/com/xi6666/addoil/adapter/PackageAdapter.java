/*
 * Shows the recharge packages as tiles, each with a title and a name. setSelected records one
 * position and redraws, and getView styles only that position as selected. Every reused view gets
 * both its colours and its background set again, so a tile never keeps an old selection.
 */
package com.xi6666.addoil.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.databean.AddOilDataBean;

import java.util.List;

/**
 * The recharge packages as tiles (title and name); the one set by setSelected is drawn selected.
 */
public class PackageAdapter extends BaseAdapter {
    private final List<AddOilDataBean.DataBean> data;
    private final Context context;
    /**
     * -1 matches no position, so no tile is selected until setSelected is called.
     */
    private int selected = -1;

    public PackageAdapter(List<AddOilDataBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setSelected(int position) {
        selected = position;
        // Redraws all tiles, so the previous selection loses its look in the same pass.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addoil_package, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.txt_addoil_package_title);
        TextView name = (TextView) convertView.findViewById(R.id.txt_addoil_package_name);
        title.setText(data.get(position).getPackage_title());
        name.setText(data.get(position).getPackage_name());
        // Title and name share one colour: gold for the selected tile, black for the others.
        int color = ContextCompat.getColor(context, position == selected ? R.color.goldC9AA6E : R.color.black121212);
        title.setTextColor(color);
        name.setTextColor(color);
        convertView.setBackgroundResource(position == selected ? R.drawable.bg_addoil_choice_select : R.drawable.bg_addoil_choice_default);
        return convertView;
    }
}
