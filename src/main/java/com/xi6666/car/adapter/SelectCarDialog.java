/*
 * Builds a confirmation dialog with the R.style.Translucent_Dialog theme. The brand goes into a
 * BorderTextView, and each string of details becomes one row of the ListView through
 * CarTypeAdapter. Cancel and confirm both dismiss the dialog, and confirm then calls
 * OnConfirmListener if one is set. Each click is first passed to VdsAgent.onClick.
 */
package com.xi6666.car.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.car.view.custom.BorderTextView;

import java.util.List;

/**
 * 确认所选车型：品牌在边框标签里，下面逐行列出车型、年份和发动机
 */
public class SelectCarDialog extends Dialog {

    @BindView(R.id.car_type_id)
    BorderTextView mTypeTv;
    @BindView(R.id.car_type_list)
    ListView mCarTypeLv;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Order matters: setContentView and ButterKnife.bind must run before mTypeTv and mCarTypeLv
     * are used, or those fields are still null. details must not be null, since the adapter's
     * getCount calls size on it.
     */
    public SelectCarDialog(Context context, String brand, List<String> details) {
        super(context, R.style.Translucent_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_car, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mTypeTv.setText(brand);
        mCarTypeLv.setAdapter(new CarTypeAdapter(context, details));
        view.findViewById(R.id.select_car_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        view.findViewById(R.id.select_car_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismisses before notifying the listener. With no listener set, confirm only
                // dismisses, just like cancel.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * Can be set after construction, because the confirm click reads the field only when it
     * happens.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * One line per chosen detail.
     */
    static class CarTypeAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * This is the caller's list itself, not a copy. The adapter has no setter and never
         * notifies observers.
         */
        private List<String> items;

        CarTypeAdapter(Context context, List<String> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder from the tag, so only new rows are inflated and
            // bound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_car_type_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mListTv.setText(items.get(position));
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
}
