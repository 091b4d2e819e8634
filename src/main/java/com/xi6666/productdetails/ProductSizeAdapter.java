/*
 * Lists SKUs as size buttons in a RecyclerView and marks a row selected when its bean's
 * is_selected equals 1. The selection lives in the data rather than in the adapter. setSkus swaps
 * the list and redraws, and a tap only requests a redraw and passes the view and bound position to
 * the listener. The mark moves only if the beans change.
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

public class ProductSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SkuListBean.ListBean> skus;
    private Context context;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    /**
     * Stores the given list reference itself and rebinds every row.
     */
    public void setSkus(List<SkuListBean.ListBean> skus) {
        this.skus = skus;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MyViewHoler)holder).mBtnItemProductColor.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // notifyDataSetChanged only schedules the rebind. Changes the listener makes to
                // is_selected in this same call still show once the rows are bound again.
                notifyDataSetChanged();

                listener.onItemClick(v,position);
            }
        });

        //根据字段来显示是否被选中
        if (skus.get(position).getIs_selected()==1) {
            holder.itemView.setSelected(true);
        }else{
            // Any value other than 1, such as 0 or 2, clears the mark. Setting it on this path too
            // keeps a recycled view from carrying another row's selection.
            holder.itemView.setSelected(false);
        }

        ((MyViewHoler)holder).mBtnItemProductColor.setText(skus.get(position).getSku1_name());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // item_product_size must contain a Button with id btn_item_product_color, since the holder
        // binds that required id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_size, null);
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
