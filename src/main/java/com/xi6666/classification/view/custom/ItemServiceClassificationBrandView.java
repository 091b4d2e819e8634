/*
 * Compound view for one brand group. It inflates its layout into itself, binds the title and grid
 * with ButterKnife, and shows the group's brand images through the nested BrandAdapter. setData
 * supplies the title and list. Each image row gets a click listener from BrandClickListener.create
 * with the adapter and its position. The adapter's onItemClick forwards a position to the listener
 * set through setOnImageItemClick, when one is set.
 */
package com.xi6666.classification.view.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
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
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务分类品牌子控件：标题和一组品牌图片
 */
public class ItemServiceClassificationBrandView extends LinearLayout {

    Context context;
    @BindView(R.id.item_service_classification_brand_title_tv)
    TextView mBrandTitleTv;
    @BindView(R.id.item_service_classification_brand_rv)
    RecyclerView mBrandRv;
    BrandAdapter adapter;

    public ItemServiceClassificationBrandView(Context context) {
        // Delegates to the two-argument constructor with no attributes.
        this(context, null);
    }

    public ItemServiceClassificationBrandView(Context context, AttributeSet attrs) {
        // Delegates with style 0, so every constructor path ends in initView.
        this(context, attrs, 0);
    }

    public ItemServiceClassificationBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Rows of a list: full width, as tall as the brands need.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this as root attaches the layout under this LinearLayout, and the view returned
        // is this view.
        View view = LinearLayout.inflate(context, R.layout.view_item_service_classification_brand, this);
        ButterKnife.bind(this, view);
        adapter = new BrandAdapter(context);
        // 每行三个品牌
        mBrandRv.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, the grid does not scroll by itself and moves with the outer
        // list.
        mBrandRv.setNestedScrollingEnabled(false);
        mBrandRv.setAdapter(adapter);
    }

    /**
     * Shows the group's title and its brand images, in list order.
     */
    public void setData(ServiceClassificationBrandBean.DataBean dataBean) {
        mBrandTitleTv.setText(dataBean.title);
        // dataBean must be non-null. A null list gives an empty grid, because setItems skips it.
        adapter.setItems(dataBean.list);
    }

    /**
     * The position passed to the listener is the index in the group's list.
     */
    public void setOnImageItemClick(BrandAdapter.OnBrandImageClickListener listener) {
        // Writes straight to the adapter's field, so it works before or after setData.
        adapter.listener = listener;
    }

    /**
     * 品牌图片适配器
     */
    public static class BrandAdapter extends RecyclerView.Adapter {

        private Context context;
        /**
         * Created once and refilled by setItems.
         */
        private List<ServiceClassificationBrandBean.DataBean.ListBean> items = new ArrayList<>();
        OnBrandImageClickListener listener;

        /**
         * 品牌图片点击
         */
        public interface OnBrandImageClickListener {
            void onImageClick(int i);
        }

        public BrandAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<ServiceClassificationBrandBean.DataBean.ListBean> lists) {
            // A null list just clears the grid.
            items.clear();
            if (lists != null) {
                items.addAll(lists);
            }
            notifyDataSetChanged();
        }

        /**
         * The view is not used. Without a listener the tap is ignored.
         */
        final void onItemClick(int position, View view) {
            if (listener != null) {
                listener.onImageClick(position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ServiceClassificationBrandBean.DataBean.ListBean item = items.get(position);
            // The default image shows while loading and when the load fails.
            Glide.with(context).load(item.img)
                    .placeholder(R.drawable.bg_image_default)
                    .error(R.drawable.bg_image_default)
                    .into(((BrandViewHolder) holder).itemIv);
            // A new listener is set on each bind with the position at bind time. setItems calls
            // notifyDataSetChanged, so rows are rebound with their new positions.
            holder.itemView.setOnClickListener(BrandClickListener.create(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classification_brand, parent, false);
            return new BrandViewHolder(view);
        }

        class BrandViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv)
            ImageView itemIv;

            BrandViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
