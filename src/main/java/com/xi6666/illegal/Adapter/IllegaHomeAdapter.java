/*
 * Binds each row straight from the list it was given, which is the same object the owner changes.
 * getItemCount and onBindViewHolder therefore see the owner's latest contents, and the owner only
 * has to notify after a change. Tap and long-press handlers are installed on every bind. They
 * forward the bound index to the optional listeners set beforehand.
 */
package com.xi6666.illegal.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.databean.IllegaHomeListBean;

import java.util.List;

/**
 * Rows of the violation home list: car, place, act, date, fine and points. A tap and a long press
 * report the row's position in the list (rows are rebound on every change).
 */
public class IllegaHomeAdapter extends RecyclerView.Adapter<IllegaHomeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Held by reference, not copied, and only read here.
     */
    private final List<IllegaHomeListBean.DataBean> items;
    /**
     * Either listener may be null. A tap or long press on a row then reaches no one.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public IllegaHomeAdapter(List<IllegaHomeListBean.DataBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_illegal_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        IllegaHomeListBean.DataBean item = items.get(position);
        holder.carNo.setText(item.getCar_no());
        holder.area.setText(item.getArea());
        holder.act.setText(item.getAct());
        holder.date.setText(item.getDate_time());
        // Money and points are wrapped in fixed text, so money "200" and fen "3" show as 罚款 200 元
        // and 扣 3 分. A null value would show as the word null.
        holder.money.setText("罚款 " + item.getMoney() + " 元");
        holder.fen.setText("扣 " + item.getFen() + " 分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent first, then forwards it.
                VdsAgent.onClick(this, v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so the tap handler does not also fire
                // for it.
                return true;
            }
        });
    }

    /**
     * Looks up the six text views once, when a row is inflated, so binding only has to set text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView carNo;
        final TextView area;
        final TextView act;
        final TextView date;
        final TextView money;
        final TextView fen;

        ViewHolder(View view) {
            super(view);
            carNo = (TextView) view.findViewById(R.id.item_illegal_home_car_no);
            area = (TextView) view.findViewById(R.id.item_illegal_home_area);
            act = (TextView) view.findViewById(R.id.item_illegal_home_act);
            date = (TextView) view.findViewById(R.id.item_illegal_home_date);
            money = (TextView) view.findViewById(R.id.item_illegal_home_money);
            fen = (TextView) view.findViewById(R.id.item_illegal_home_fen);
        }
    }
}
