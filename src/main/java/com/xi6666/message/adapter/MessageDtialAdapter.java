/*
 * Shows message detail rows in a RecyclerView. Each row gets the message text, a formatted
 * creation time and a red corner badge driven by the status field, and a tap is reported by
 * position to an OnItemClickListener. The list passed to setData is kept by reference, so a caller
 * that changes that list must call setData again to redraw. onCreateViewHolder stores the parent's
 * context before building a ViewHolder, because the holder's constructor reads that field to build
 * its badge.
 */
package com.xi6666.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.databean.MessageDetialBean;
import com.xi6666.utils.DateUtils;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MessageDtialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private SparseBooleanArray checkedStates;
    private OnItemClickListener listener;
    private List<MessageDetialBean.DataBean> data;

    /**
     * Redraws every row after the swap. getItemCount reads this field directly, so it must be set
     * before the RecyclerView first asks for a count.
     */
    public void setData(List<MessageDetialBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // data starts null, so this throws NullPointerException until setData has been called.
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTxtItemMessageTitle.setText(data.get(position).getMsg_text());
        ((ViewHolder) holder).mTxtItemMessageTime.setText(DateUtils.formatTimestamp(data.get(position).getCreate_time()));
        // status "1" shows a dot badge, anything else hides it
        if (TextUtils.equals(data.get(position).getStatus(),"1")){
            ((ViewHolder) holder).badgeView.setBadgeNumber(-1);
        }else {
            ((ViewHolder) holder).badgeView.hide(false);
        }

                ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The listener is read at tap time, not at bind time, so rows bound before
                        // a listener is set still report taps once one exists; the position
                        // reported is the one captured when the row was bound.
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because the ViewHolder constructor below builds its badge from this field.
        context = parent.getContext();
        checkedStates = new SparseBooleanArray();
        // The row is inflated without a parent and is not attached here; the RecyclerView attaches
        // it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_child, null));
    }



    /**
     * Inner, non-static class so its constructor can reach the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_item_message_time)
        TextView mTxtItemMessageTime;
        @BindView(R.id.txt_item_message_title)
        TextView mTxtItemMessageTitle;
        @BindView(R.id.cv_item_message)
        RelativeLayout mCvItemMessage;
        @BindView(R.id.txt_item_message_state)
        TextView mTextView;
Badge badgeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views must be bound first because the badge attaches to mCvItemMessage.
            ButterKnife.bind(this, itemView);
             // The badge sits at the top-end corner of the row layout with zero offset, padding 3,
             // no shadow and the red_text color.
             badgeView = new QBadgeView(context)
                    .bindTarget(mCvItemMessage)
                    .setBadgeBackgroundColor(context.getResources().getColor(R.color.red_text))
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgePadding(3,true)
                    .setShowShadow(false);
        }
    }


    public interface OnItemClickListener {
         void onItemClick(int position);
    }
}
