/*
 * Shows the monthly amounts as tiles from a list handed in through setData. getView labels each
 * tile and picks its look in a fixed order: unusable first, then default, then normal. Views are
 * reused from convertView and restyled in full each time, so no look carries over between
 * positions.
 */
package com.xi6666.addoil.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.addoil.bean.AddOilMoneyTypeBean;

import java.util.List;

/**
 * The monthly amounts as tiles. The tile flagged is_default is drawn selected and one that is
 * not usable is greyed; a plain number shows with "元".
 */
public class MoneyTypeAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount reports 0 then, so getView and getItem are not
     * reached.
     */
    private List<AddOilMoneyTypeBean.DataBean> data;

    /**
     * Keeps the list by reference and redraws every tile.
     */
    public void setData(List<AddOilMoneyTypeBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be below data.size(), which getCount guarantees for list-driven calls.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addoil_money, parent, false);
        }
        TextView amount = (TextView) convertView.findViewById(R.id.txt_addoil_money);
        AddOilMoneyTypeBean.DataBean bean = data.get(position);
        String text = bean.getPackage_amount();
        // A pure number gets the unit appended: "200" becomes "200元". Text such as "100-300" is
        // shown unchanged.
        amount.setText(TextUtils.isDigitsOnly(text) ? text + "元" : text);
        // Unusable is tested first, so a tile that is both unusable and default still looks
        // greyed. Usable default tiles get the gold selected look; all others get the plain look.
        if (bean.getIs_usable() == 0) {
            amount.setBackgroundResource(R.drawable.bg_addoil_choice_default);
            amount.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.light_gray_text));
        } else if (bean.getIs_default() == 1) {
            amount.setBackgroundResource(R.drawable.bg_addoil_choice_select);
            amount.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.goldC9AA6E));
        } else {
            amount.setBackgroundResource(R.drawable.bg_addoil_choice_default);
            amount.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.black121212));
        }
        return convertView;
    }
}
