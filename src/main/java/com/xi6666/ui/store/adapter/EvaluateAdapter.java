/*
 * Shows a growing list of store reviews in a RecyclerView, each drawn by a StoreDetialEvaluateView
 * built from the context given to the constructor. Callers push pages through addEvaluates, and
 * the item count and each bind read that same list by position.
 */
package com.xi6666.ui.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.view.StoreDetialEvaluateView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter{
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first page arrives;
     * entries are only ever appended.
     */
    private List<EvaluateBean.DataBean.DiscussBean> evaluates;
    private Context context;

    public EvaluateAdapter(Context context) {
        this.context = context;
        evaluates = new ArrayList<>();
    }

    public void addEvaluates(List<EvaluateBean.DataBean.DiscussBean> evaluates) {
        // Appends rather than replaces, so calls with 10 and then 5 reviews leave 15 rows; an
        // empty list adds nothing but still rebinds every row.
        this.evaluates.addAll(evaluates);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreDetialEvaluateView evaluateView = new StoreDetialEvaluateView(context);
        // Width fills the parent and height wraps the review content.
        evaluateView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new EvaluateViewHolder(evaluateView);
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds EvaluateViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder instanceof EvaluateViewHolder){
            bindItem((EvaluateViewHolder)holder, position);
        }
    }

    private void bindItem(final EvaluateViewHolder holder, int position) {
        holder.evaluateView.setCommentData(evaluates.get(position));
        holder.evaluateView.setOnStoreEvaluateViewListner(new StoreDetialEvaluateView.OnStoreEvaluateViewListner() {
            @Override
            public void praise(boolean isPraise, String dis_id) {

            }

            @Override
            public void imgClick(String pictureUrls, String imgUrl) {

            }
        });
    }

    class EvaluateViewHolder extends RecyclerView.ViewHolder{
        StoreDetialEvaluateView evaluateView;

        public EvaluateViewHolder(StoreDetialEvaluateView evaluateView) {
            super(evaluateView);
            this.evaluateView = evaluateView;
        }
    }
}
