/*
 * Adapter for an AdapterView that shows each SKU as a button labelled with its sku1 name, and
 * highlights the first entry with a green background and gold text. getView inflates a fresh
 * item_product_color view on every call instead of reusing convertView. Because no view is reused,
 * styling applied for position 0 never carries over to another row.
 */
package com.xi6666.productdetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.xi6666.R;
import com.xi6666.databean.SkuListBean;

import java.util.List;

public class SkuButtonAdapter extends BaseAdapter {

    private List<SkuListBean.ListBean> skus;
    private Context context;

    public void setSkus(List<SkuListBean.ListBean> skus) {
        this.skus = skus;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_color, null);
        Button button = (Button) view.findViewById(R.id.btn_item_product_color);
        // Only the first SKU is styled; later ones keep the layout's default look.
        if (position == 0){
            button.setBackgroundResource(R.drawable.bg_product_color_green);
            button.setTextColor(context.getResources().getColor(R.color.goldC9AA6E));
        }
        button.setText(skus.get(position).getSku1_name());
        return view;
    }
}
