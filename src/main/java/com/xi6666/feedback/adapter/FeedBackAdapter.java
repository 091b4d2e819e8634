/*
 * Lists the user's past feedback entries, each with its text, the formatted creation time and,
 * when there is one, the reply. The adapter reads the list handed to setData on every count and
 * bind, so setData must run before the RecyclerView asks for items.
 */
package com.xi6666.feedback.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.databean.FeedBackBean;
import com.xi6666.utils.DateUtils;

import java.util.List;

/**
 * The user's earlier feedback: what was written, when, and the answer once there is one.
 * setData keeps the caller's list by reference.
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.FeedBackHolder>
{
    /**
     * The caller's list, kept by reference. Later changes to it appear only after setData or
     * another notify call.
     */
    private List<FeedBackBean.DataBean.ListBean> data;

    public void setData(List<FeedBackBean.DataBean.ListBean> data)
    {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public FeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new FeedBackHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedBackHolder holder, int position)
    {
        FeedBackBean.DataBean.ListBean feedBack = data.get(position);
        holder.content.setText(feedBack.getContent());
        holder.time.setText(DateUtils.formatTimestamp(feedBack.getCreate_time()));
        // An empty or null reply hides the row, but the text below is still set, so a recycled
        // holder never shows an earlier entry's reply.
        holder.reply.setVisibility(TextUtils.isEmpty(feedBack.getReply()) ? View.GONE : View.VISIBLE);
        holder.reply.setText("回复：" + feedBack.getReply());
    }

    static class FeedBackHolder extends RecyclerView.ViewHolder
    {
        private final TextView content;
        private final TextView time;
        private final TextView reply;

        FeedBackHolder(View itemView)
        {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.txt_feedback_content);
            time = (TextView) itemView.findViewById(R.id.txt_feedback_time);
            reply = (TextView) itemView.findViewById(R.id.txt_feedback_reply);
        }
    }
}
