/*
 * Lists a package's payout schedule. getCount is the number of months, and getView fills each row
 * with its period number, the same amount, and when that payout arrives. Recycled rows are
 * refilled every time.
 */
package com.xi6666.addoil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xi6666.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The payouts of a package: one row per month, each paying amount. The first arrives within 24
 * hours of the recharge, each next one a month later.
 */
public class DetailAdapter extends BaseAdapter {
    /**
     * The per-period amount in yuan, shown unchanged on every row.
     */
    private final int amount;
    private final int month;
    private final Context context;

    public DetailAdapter(int amount, int month, Context context) {
        this.amount = amount;
        this.month = month;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One row per month. A month of 0 gives an empty list.
        return month;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_package, parent, false);
        }
        TextView period = (TextView) convertView.findViewById(R.id.txt_package_one);
        TextView money = (TextView) convertView.findViewById(R.id.txt_package_two);
        TextView time = (TextView) convertView.findViewById(R.id.txt_package_thr);
        // The period label is 1-based, so position 0 reads 第1期.
        period.setText("第" + (position + 1) + "期");
        money.setText(amount + "元");
        if (position == 0) {
            time.setText("24小时内");
        } else {
            // Dates count from the moment the row is drawn. Position 3 shows today plus three
            // months. A day past the target month's end, such as the 31st, is set by Calendar to
            // that month's last day.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, position);
            time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()));
        }
        return convertView;
    }
}
