/*
 * Shows the goods of one special section side by side: thumbnail, name and price. A tap opens
 * ProductDetailsAct for that product. HomeHeadSpecialAdapter creates one of these per section row
 * and passes the goods in with setGoodsList.
 */
package com.xi6666.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.databean.HomeSpecialBean;
import com.xi6666.productdetails.view.ProductDetailsAct;

import java.util.List;

/**
 * Goods of one special section, side by side; a tap opens the product.
 */
public class HomeHeadSpecialGoodsAdapter extends RecyclerView.Adapter<HomeHeadSpecialGoodsAdapter.ViewHodler> {
    private List<HomeSpecialBean.DataBean.GoodsListBean> goodsList;

    public void setGoodsList(List<HomeSpecialBean.DataBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing list counts as empty, so the nested list can be attached before its goods are
        // set.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_special_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        final HomeSpecialBean.DataBean.GoodsListBean goods = goodsList.get(position);
        // The item view's context starts the detail screen, so the adapter keeps no context of its
        // own.
        final Context context = holder.itemView.getContext();
        Glide.with(context).load(goods.getGoods_thumb_img()).into(holder.mIvHomeSpecial);
        holder.mTxtHomeSpecialName.setText(goods.getGoods_name());
        // The shop price is shown as given, after a yuan sign; for example, "99.00" shows as
        // ¥99.00.
        holder.mTxtHomeSpecialPrice.setText("¥" + goods.getShop_price());
        // The whole row is the tap target. The bound goods item is captured as final, so a click
        // opens the item that was shown at bind time.
        holder.mLinearLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsAct.class);
                // The product id travels under the extra key "goodId".
                intent.putExtra("goodId", goods.getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife binds this holder through HomeHeadSpecialGoodsAdapter$ViewHodler_ViewBinder,
     * whose name is derived from this class's name.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_special)
        ImageView mIvHomeSpecial;
        @BindView(R.id.txt_home_special_name)
        TextView mTxtHomeSpecialName;
        @BindView(R.id.txt_home_special_price)
        TextView mTxtHomeSpecialPrice;
        @BindView(R.id.ll_home_special_root)
        LinearLayout mLinearLayoutRoot;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
