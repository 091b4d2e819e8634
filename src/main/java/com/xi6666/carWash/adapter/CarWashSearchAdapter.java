/*
 * Feeds store search results into a RecyclerView, each row a CarWashSearchView filled from one
 * StoreServiceBean.DataBean. The rows live in items: setItems replaces them and addItems appends a
 * page, and both refresh the whole list. Tapping a row plays a short shrink-and-restore pulse and
 * opens that store's detail screen once the pulse ends.
 */
package com.xi6666.carWash.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.carWash.view.custom.CarWashSearchView;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.ui.store.view.StoreDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class CarWashSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter; addAll copies the caller's elements in, so later changes to the
     * caller's list do not show here.
     */
    List<StoreServiceBean.DataBean> items;

    public CarWashSearchAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Appends after the current rows, e.g. 10 rows plus a page of 10 gives 20; a null list throws
     * from addAll.
     */
    public void addItems(List<StoreServiceBean.DataBean> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating to addItems keeps a single refresh path for both cases.
     */
    public void setItems(List<StoreServiceBean.DataBean> items) {
        this.items.clear();
        addItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CarWashViewHolder viewHolder = (CarWashViewHolder) holder;
        viewHolder.searchView.setData(items.get(position));

        // A new listener is set on every bind, so a recycled row opens the store it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Read when the tap happens, from the position captured at bind time.
                final StoreServiceBean.DataBean item = items.get(position);
                AnimatorSet animatorSet = new AnimatorSet();
                // Both axes go 1 to 0.95 and back to 1 over 500 ms, slowing toward the end.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.itemView, "scaleX", 1f, 0.95f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.itemView, "scaleY", 1f, 0.95f, 1f);
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Navigation waits for the end of the pulse so the press feedback is
                        // visible before the screen changes.
                        StoreDetialActivity.start3(context, item.store_id);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Every row has one view type and is built in code, so parent and viewType are unused.
        return new CarWashViewHolder(new CarWashSearchView(context));
    }

    class CarWashViewHolder extends RecyclerView.ViewHolder {
        CarWashSearchView searchView;

        public CarWashViewHolder(CarWashSearchView searchView) {
            super(searchView);
            this.searchView = searchView;
        }
    }
}
