/*
 * Shows each SKU as a button labelled with its sku1 name in a RecyclerView and keeps one row
 * marked as selected. selectedPosition is the shared state: onBindViewHolder marks a row selected
 * when its position matches, and a tap stores the holder's layout position there, asks for a
 * redraw of every row and then reports the view and bound position to the OnItemClickListener.
 */
package com.xi6666.productdetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.databean.SkuListBean;

import java.util.List;

public class ProductColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SkuListBean.ListBean> skus;
    private Context context;
    /**
     * Index of the selected row. It starts at the int default of 0, so the first row shows as
     * selected before any tap.
     */
    private int selectedPosition;
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return skus.size()
                ;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The flag is set on every bind, true or false, so a recycled view drops the mark it had
        // for another row.
        holder.itemView.setSelected(selectedPosition==position);
        ((MyViewHoler)holder).mBtnItemProductColor.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses the holder's current layout position rather than the captured one;
                // notifyDataSetChanged then rebinds all rows so the old mark clears and the new
                // one shows.
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                // Runs after the redraw is requested, with the position captured when this row was
                // bound.
                listener.onItemClick(v,position);
            }
        });

        ((MyViewHoler)holder).mBtnItemProductColor.setText(skus.get(position).getSku1_name());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // With a null parent, the item root's layout_ attributes are not applied against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_color, null);
        return new MyViewHoler(view);
    }

    /**
     * Holds the item's single button, filled by ButterKnife.bind through the generated binder.
     */
    public class MyViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_item_product_color)
        Button mBtnItemProductColor;
        
        
        public MyViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface  OnItemClickListener{
        void onItemClick(View view,int position);

    }
}
