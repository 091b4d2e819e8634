/*
 * Shows a flat list with one row per CarEngineBean.DataBean, and each row's text is its pailiang;
 * the nested engine lists are not shown here. setItems copies the entries into the adapter's own
 * list and notifies observers. getCount, getItem and getView read that list by position.
 */
package com.xi6666.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.car.bean.CarEngineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The displacements of a car type; each holds its engines.
 */
public class CarEngineAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setItems copies entries in, so later changes to the caller's list
     * don't show until setItems runs again.
     */
    private List<CarEngineBean.DataBean> items = new ArrayList<>();

    public CarEngineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list empties the adapter instead of throwing, and in both cases observers are
     * notified.
     */
    public void setItems(List<CarEngineBean.DataBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CarEngineBean.DataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the tag, so only new rows are inflated and bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_type_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mListTv.setText(items.get(position).pailiang);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.car_type_list_tv)
        TextView mListTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
