/*
 * Shows one read-only row per WashCardDetialBean.DataBean. setData swaps in the whole list and
 * redraws, and getItemCount treats a null list as zero rows. Each bind copies the entry's name,
 * add_time, type and money into the four text views as given. No clicks are handled.
 */
package com.xi6666.cardbag.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.WashCardDetialBean;

import java.util.List;

/**
 * One row per use of a wash card: where, when, what and how much.
 */
public class WashCarDetialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called.
     */
    private List<WashCardDetialBean.DataBean> data;

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setData(List<WashCardDetialBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; false leaves attaching the row to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_washcardetial, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        WashCardDetialBean.DataBean bean = data.get(position);
        viewHolder.mTxtWashcardetialName.setText(bean.getName());
        viewHolder.mTxtWashcardetialTime.setText(bean.getAdd_time());
        viewHolder.mTxtWashcardetialType.setText(bean.getType());
        // The amount is shown exactly as the bean holds it, with no currency sign or formatting.
        viewHolder.mTxtWashcardetialMoney.setText(bean.getMoney());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_washcardetial_name)
        TextView mTxtWashcardetialName;
        @BindView(R.id.txt_washcardetial_time)
        TextView mTxtWashcardetialTime;
        @BindView(R.id.txt_washcardetial_type)
        TextView mTxtWashcardetialType;
        @BindView(R.id.txt_washcardetial_money)
        TextView mTxtWashcardetialMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
