/*
 * Lists the entries of an oil package detail as lines of text, one row per bean in dataList. Each
 * row formats the entry's date and amounts into the recharge_details_not string resource and shows
 * the result in a single TextView.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 加油包明细的adapter
 */

public class OilCardNotAlreadyAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<OilCardNotAlreadyBean.DataBean> dataList;
    private SimpleDateFormat dateFormat;

    public OilCardNotAlreadyAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        // The pattern has no time part, so each row shows only the day, in the device's default
        // time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Appends to the current items and redraws all rows; dataList is public, so callers can also
     * change it directly.
     */
    public void addData(List<OilCardNotAlreadyBean.DataBean> dataList){
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        OilCardNotAlreadyBean.DataBean dataBean = dataList.get(position);
        // add_datetime is treated as seconds: a value of 60 becomes 60000 milliseconds. The L
        // suffix makes the multiplication use long arithmetic.
        String date = dateFormat.format(dataBean.add_datetime * 1000L);
        // The arguments fill the resource's placeholders in this order, so the string's
        // placeholders must follow the same order.
        String s = context.getString(R.string.recharge_details_not, date,
                dataBean.package_return_number,
                dataBean.package_cash,
                dataBean.package_left_number,
                dataBean.total_money);
        // The cast holds because onCreateViewHolder only ever creates NotAlreadyViewHolder.
        NotAlreadyViewHolder viewHolder = (NotAlreadyViewHolder) holder;
        viewHolder.mTv.setText(s);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_center_tv, parent, false);
        return new NotAlreadyViewHolder(rootView);
    }

    class NotAlreadyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView mTv;
        public NotAlreadyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
