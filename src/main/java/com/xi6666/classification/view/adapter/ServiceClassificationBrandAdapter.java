/*
 * Lists brand groups, handing each group's DataBean to an ItemServiceClassificationBrandView that
 * lays out its images. When the image at index i is tapped, the row's callback takes entry i of
 * that group's list and passes it to the OnBrandClickListener, if one is set. Rows are only
 * appended, through addItems, and each row view is built from the adapter's current context.
 */
package com.xi6666.classification.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.xi6666.classification.view.custom.ItemServiceClassificationBrandView;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Func:服务分类品牌适配器
 */

public class ServiceClassificationBrandAdapter extends RecyclerView.Adapter {

    private Context context;            //上下文
    /**
     * Package-private and changed in place by addItems; the row count and order come straight from
     * it.
     */
    List<ServiceClassificationBrandBean.DataBean> items;                      //数据源
    public OnBrandClickListener listener;   //点击监听

    /**
     * 点击事件
     */
    public interface OnBrandClickListener{
        void onBrandClick(ServiceClassificationBrandBean.DataBean.ListBean item);
    }


    public  ServiceClassificationBrandAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    /**
     * 设置上下文
     * @param context
     */
    public void setContext(Context context) {
        // The context is read only in onCreateViewHolder, so only row views created after this
        // call use the new one; the refresh rebinds the existing rows.
        this.context = context;
        notifyDataSetChanged();
    }


    /**
     * 设置点击监听
     * @param listener
     */
    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }


    /**
     * 添加数据
     * @param lists         数据源
     */
    public void addItems(List<ServiceClassificationBrandBean.DataBean> lists) {
        items.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener field is checked at click time, not at bind time, so a listener set after
        // binding still receives clicks. A fresh callback on each bind keeps a recycled row tied
        // to the group it currently shows.
        final ServiceClassificationBrandBean.DataBean dataBean = items.get(position);
        ((ServiceClassificationBrandViewHolder) holder).view.setData(dataBean);
        ((ServiceClassificationBrandViewHolder) holder).view.setOnImageItemClick(new ItemServiceClassificationBrandView.BrandAdapter.OnBrandImageClickListener() {
            @Override
            public void onImageClick(int i) {
                if (listener != null) {
                    listener.onBrandClick(dataBean.list.get(i));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemServiceClassificationBrandView view = new ItemServiceClassificationBrandView(context);

        return new ServiceClassificationBrandViewHolder(view);
    }

    class ServiceClassificationBrandViewHolder extends RecyclerView.ViewHolder{

        ItemServiceClassificationBrandView view;

        public ServiceClassificationBrandViewHolder(ItemServiceClassificationBrandView itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
