/*
 * Feeds a RecyclerView one row per usage record held in an in-memory list. Callers fill the list
 * with replaceRecords or appendRecords, and each ends in a full notifyDataSetChanged.
 * onCreateViewHolder inflates item_usage_record, and onBindViewHolder writes the order number,
 * status, content and date into the row's views. Row clicks go through dispatchItemClick to the
 * listener set by setOnItemClickListener.
 */
package com.xi6666.illegal.see.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.illegal.see.bean.UsageRecordBean;

import java.util.ArrayList;
import java.util.List;

public class UsageRecordAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is changed only through appendRecords and replaceRecords, so getItemCount
     * is simply its size.
     */
    private List<UsageRecordBean.DataBean> records;
    Context context;
    public UsageRecordAdapter(Context context){
        this.context = context;
        records = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void appendRecords(List<UsageRecordBean.DataBean> list) {
        records.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then appending means a single refresh for the whole swap. An empty list
     * leaves the adapter with zero rows.
     */
    public void replaceRecords(List<UsageRecordBean.DataBean> list) {
        records.clear();
        appendRecords(list);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UsageRecordViewHolder viewHolder = (UsageRecordViewHolder) holder;
        final UsageRecordBean.DataBean bean = records.get(position);

        // The listener captures the position and bean of this bind, so a click reports the record
        // the row was bound to rather than one looked up later.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dispatchItemClick(position, bean, view);
            }
        });

        viewHolder.mOrderNumberTv.setText("详情编号: " + bean.order_sn);
        // do_status must be a numeric string, because parseInt throws on anything else. Values 1
        // and 2 show orange status text and hide the icon. Values 3 and 4 show an icon and hide
        // the text. Any other value matches no case and leaves both views as they were.
        switch (Integer.parseInt(bean.do_status)) {
            case 1:

                viewHolder.mStatusTv.setText("待审核");
                viewHolder.mStatusTv.setTextColor(context.getResources().getColor(R.color.text_orange));
                viewHolder.mStatusTv.setVisibility(View.VISIBLE);
                viewHolder.mStatusIv.setVisibility(View.GONE);
				break;
			case 2:

                viewHolder.mStatusTv.setText("处理中");
                viewHolder.mStatusTv.setTextColor(context.getResources().getColor(R.color.text_orange));
                viewHolder.mStatusTv.setVisibility(View.VISIBLE);
                viewHolder.mStatusIv.setVisibility(View.GONE);
         		break;
			case 3:

                viewHolder.mStatusIv.setImageResource(R.drawable.has_cancel_icon);
                viewHolder.mStatusTv.setVisibility(View.GONE);
                viewHolder.mStatusIv.setVisibility(View.VISIBLE);
         		break;
			case 4:

                viewHolder.mStatusIv.setImageResource(R.drawable.has_done_icon);
                viewHolder.mStatusTv.setVisibility(View.GONE);
                viewHolder.mStatusIv.setVisibility(View.VISIBLE);
        }

        viewHolder.mContentTv.setText(bean.act);
        viewHolder.mTimeTv.setText("使用日期: " + bean.add_datetime);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_usage_record, parent, false);
        return new UsageRecordViewHolder(view);
    }

    /**
     * Its six view fields are assigned by ButterKnife.bind in the constructor, through
     * UsageRecordViewHolderBinding.
     */
    class UsageRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_usage_record_number_tv)
        TextView mOrderNumberTv;
        @BindView(R.id.item_usage_record_status_tv)
        TextView mStatusTv;
        @BindView(R.id.item_usage_record_content_tv)
        TextView mContentTv;
        @BindView(R.id.item_usage_record_time_tv)
        TextView mTimeTv;
        @BindView(R.id.item_usage_record_num_tv)
        TextView mNumTv;
        @BindView(R.id.item_usage_record_status_iv)
        ImageView mStatusIv;

        public UsageRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public OnItemClickListener listener;

    /**
     * listener is used without a check, so setOnItemClickListener must have run before any row is
     * clicked.
     */
    final void dispatchItemClick(int position, UsageRecordBean.DataBean bean, View view) {
        listener.onItemClick(position, bean);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, UsageRecordBean.DataBean record);
    }

}
