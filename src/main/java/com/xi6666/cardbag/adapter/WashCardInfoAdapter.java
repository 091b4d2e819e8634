/*
 * Shows wash card entries in a RecyclerView, one row for each element of dataList with its card id
 * and cash amount. onCreateViewHolder inflates item_washcardinfo and keeps the parent's context,
 * the MyViewHolder constructor binds the row's two text views through ButterKnife, and
 * onBindViewHolder fills them from the entry at the given position.
 */
package com.xi6666.cardbag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.WashCardInfoBean;

import java.util.List;

public class WashCardInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WashCardInfoBean.DataBean> dataList;
    private Context context;
    @Override
    public int getItemCount() {
        // Dereferences dataList directly, so dataList must be non-null before the list asks for a
        // count.
        return dataList.size();
    }

    /**
     * The cast holds because onCreateViewHolder returns only MyViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder)holder).mTxtWashcardinfoCardnum.setText(dataList.get(position).getWashcard_id());
        ((MyViewHolder)holder).mTxtWashcardinfoBalance.setText(dataList.get(position).getWashcard_cash_amount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_washcardinfo, null));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_washcardinfo_cardnum)
        TextView mTxtWashcardinfoCardnum;
        @BindView(R.id.txt_washcardinfo_balance)
        TextView mTxtWashcardinfoBalance;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
