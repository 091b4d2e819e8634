/*
 * Shows goods in a RecyclerView, one row per bean in beans, each with a thumbnail, name and price,
 * and reports a tapped row's bean to an OnItemClickListener. onCreateViewHolder inflates the row
 * and stores the parent's context, which bindItem then passes to Glide, so binding relies on
 * creation having run first. Clicks are wired once per holder, and the handler looks up the bean
 * by the holder's position at the moment of the tap.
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

import java.util.List;

public class BrandDetailsAdapter  extends RecyclerView.Adapter {

    /**
     * Shared by getItemCount, bindItem and the row click handler, which all read it by index, so
     * its size and order define the rows.
     */
    public List<BrandDetailsBean.DataBean.ListBean> beans;                  //数据源
    private Context context;                                                //上下文

    private OnItemClickListener listener;           //点击事件



    /**
     * 点击事件
     */
    public interface OnItemClickListener{
        void onItemClick(BrandDetailsBean.DataBean.ListBean bean);
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MallHomeViewHolder rows are filled; any other holder type is left untouched.
        if (holder instanceof MallHomeViewHolder) {
            bindItem((MallHomeViewHolder) holder, position);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mall_details, null);
        return new MallHomeViewHolder(itemView);
    }

    private void bindItem(MallHomeViewHolder holder, int position) {
        BrandDetailsBean.DataBean.ListBean item = beans.get(position);
        // The same drawable is shown while loading and on failure; crossFade(1000) fades the
        // loaded picture in over one second.
        Glide.with(context).load(item.goods_thumb_img)
                .placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default)
                .crossFade(1000)
                .into(holder.mImgIv);
        holder.mTitletV.setText(item.goods_name);             //商品名
        // Appending "" turns the price into a String, so the CharSequence overload of setText is
        // used.
        holder.mMoenyTv.setText(item.shop_price + "");               //价格
    }


    class MallHomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mall_home_item_img)
        ImageView mImgIv;             //图片
        @BindView(R.id.mall_home_item_moeny)
        TextView mMoenyTv;            //价格
        @BindView(R.id.mall_home_item_title)
        TextView mTitletV;            //标题
        @BindView(R.id.mall_home_item_number)
        TextView mNumberTv;            //人数

        public MallHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        // The position is read when the click happens, so a recycled holder
                        // reports the bean it shows now, not the one it was created for.
                        listener.onItemClick(beans.get(getPosition()));
                    }
                }
            });
        }
    }
}
