/*
 * Renders service-type labels as plain TextViews and highlights the one at selectedIndex; setItems
 * and setSelectedIndex both redraw every row. Each bind attaches a ServerTypeClickListener holding
 * that row's position, which calls onItemClick to pass the position to the registered listener.
 * The context for colours and drawables is captured in onCreateViewHolder, so binding relies on a
 * holder having been created first.
 */
package com.xi6666.ui.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.utils.DensityUtil;

import java.util.List;

public class ServerTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<String> items;
    /**
     * Defaults to the first row; there is no bounds check, so an index outside the list leaves
     * every row unhighlighted.
     */
    private int selectedIndex = 0;
    private com.bigkoo.convenientbanner.listener.OnItemClickListener itemClickListener;
    private Context context;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(com.bigkoo.convenientbanner.listener.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems is called, so setItems must come before the adapter is
        // asked for rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With selectedIndex 2, row 2 gets opaque black text with ic_sd_hk drawn below it, while
        // the other rows get the gray colour and no drawable; both branches set both properties,
        // so a recycled view never keeps its old look.
        if (selectedIndex == position){
            ((TextView)holder.itemView).setTextColor(0xFF000000);
            ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.ic_sd_hk));
        }else{
            ((TextView)holder.itemView).setTextColor(context.getResources().getColor(R.color.light_gray_text));
            ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        ((TextView)holder.itemView).setText(items.get(position));
        ((TextView)holder.itemView).setOnClickListener(ServerTypeClickListener.create(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These fixed 125dp by 50dp sizes, converted to pixels, replace the MATCH_PARENT values
        // passed to the constructor.
        layoutParams.width = DensityUtil.dp2px(context, 125);
        layoutParams.height = DensityUtil.dp2px(context, 50);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        return new ItemViewHolder(textView);
    }

    public  class ItemViewHolder extends RecyclerView.ViewHolder{

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    final void onItemClick(int position,View v){
        if(itemClickListener!=null){
            // Only the position is passed on; the clicked view is not forwarded.
            itemClickListener.onItemClick(position);
        }
    }
}
