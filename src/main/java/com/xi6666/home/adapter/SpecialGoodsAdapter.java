/*
 * Lists special-offer groups. Each row holds an image and a horizontal RecyclerView of that
 * group's goods. onCreateViewHolder saves the parent context, which onBindViewHolder needs to
 * build the row's layout manager. Every bind creates a new HomeHeadSpecialGoodsAdapter over the
 * group's goods_list and attaches it to the nested list, so a recycled row shows only its current
 * group.
 */
package com.xi6666.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.databean.HomeSpecialBean;

import java.util.List;

public class SpecialGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeSpecialBean.DataBean> goodsList;
    private Context context;
    @Override
    public int getItemCount() {
        // goodsList must be non-null when the RecyclerView asks for the count.
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new horizontal manager is built on every bind. setLayoutManager replaces any manager a
        // recycled row already had, since a RecyclerView holds only one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        ((MyViewHolder)holder).mRlvHomeHeadSpecial.setLayoutManager(linearLayoutManager);
        HomeHeadSpecialGoodsAdapter adapter = new HomeHeadSpecialGoodsAdapter();
        adapter.setGoodsList(goodsList.get(position).getGoods_list());
        ((MyViewHolder)holder).mRlvHomeHeadSpecial.setAdapter(adapter);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null parent, so layout_ attributes on the item root are not applied from
        // XML.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_head_special, null));
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_home_head_special)
        ImageView mIvHomeHeadSpecial;
        @BindView(R.id.rlv_home_head_special)
        RecyclerView mRlvHomeHeadSpecial;
        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
