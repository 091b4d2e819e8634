/*
 * RecyclerView adapter for the goods grid. setItems replaces and addItems appends to a single
 * internal list, and each call is followed by a full notifyDataSetChanged. Each bind loads the
 * thumbnail with Glide, writes the name and price, and sets a fresh click listener that passes the
 * bound goods to the registered OnItemClickListener, if there is one.
 */
package com.xi6666.classification.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品列表：图片、商品名、价格
 */
public class MallHomeAdapter extends RecyclerView.Adapter {

    private Context context;                                                //上下文
    private List<BrandDetailsBean.DataBean.ListBean> items;                 //数据源
    /**
     * May stay null; clicks then do nothing.
     */
    private OnItemClickListener listener;                                   //点击事件

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(BrandDetailsBean.DataBean.ListBean bean);
    }

    public MallHomeAdapter(Context context) {
        this.context = context;
        // Created once. setItems and addItems copy elements into it, so a caller's list is never
        // kept.
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 更换数据
     */
    public void setItems(List<BrandDetailsBean.DataBean.ListBean> lists) {
        // A null argument throws in addAll after the old items are already cleared.
        items.clear();
        items.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItems(List<BrandDetailsBean.DataBean.ListBean> lists) {
        // New goods go after the existing ones.
        items.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below captures the goods bound at this moment.
        final BrandDetailsBean.DataBean.ListBean item = items.get(position);
        MallHomeViewHolder viewHolder = (MallHomeViewHolder) holder;
        // The default image is shown while loading and on error, with a 1000 ms cross-fade in.
        Glide.with(context).load(item.goods_thumb_img)
                .placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default)
                .crossFade(1000)
                .into(viewHolder.mImgIv);
        viewHolder.mTitletV.setText(item.goods_name);             //商品名
        // shop_price is shown as given, after a yuan sign.
        viewHolder.mMoenyTv.setText("¥" + item.shop_price);       //价格
        // Set on every bind with the bound goods: inside an XRecyclerView the holder's own
        // position counts the refresh header too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mall_details, parent, false);
        return new MallHomeViewHolder(itemView);
    }

    /**
     * Its fields are filled by ButterKnife through the generated binder.
     */
    class MallHomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mall_home_item_img)
        ImageView mImgIv;             //图片
        @BindView(R.id.mall_home_item_moeny)
        TextView mMoenyTv;            //价格
        @BindView(R.id.mall_home_item_title)
        TextView mTitletV;            //标题
        @BindView(R.id.mall_home_item_number)
        TextView mNumberTv;           //人数

        public MallHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
