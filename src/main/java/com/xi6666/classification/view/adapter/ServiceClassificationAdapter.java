/*
 * Lists service categories, each row a ServiceClassificationView built in code that shows the
 * category title and its children as tags. A tap on a tag reaches a ServiceTagClickListener made
 * for that row. That listener calls notifyChildClick with the row's data and the tag index, and
 * the adapter resolves the matching child for its OnChildClickListener. Data only grows, through
 * addItems, which appends and refreshes the whole list.
 */
package com.xi6666.classification.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.xi6666.classification.view.custom.ServiceClassificationView;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Func:服务分类的适配器
 */

public class ServiceClassificationAdapter extends RecyclerView.Adapter {


    private Context context;                //上下文
    /**
     * Starts empty in the constructor, so no rows show until addItems is called.
     */
    private List<ServiceClassificationBean.DataBean> items;           //数据源
    private OnChildClickListener listener;  //监听

    /**
     * 点击回调
     */
    public interface OnChildClickListener{
        void onChildClick(ServiceClassificationBean.DataBean.ChildBean item);
    }



    public ServiceClassificationAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }



    /**
     * 通知子条目点击
     * @param dataBean          父条目数据
     * @param index             点击位置
     */
    final void notifyChildClick(ServiceClassificationBean.DataBean dataBean, int index) {
        if (listener != null) {
            ServiceClassificationBean.DataBean.ChildBean bean = dataBean.child.get(index);
            listener.onChildClick(bean);
        }
    }


    /**
     * 设置监听
     * @param listener         监听
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }


    /**
     * 添加数据
     * @param lists                 数据源
     */
    public void addItems(List<ServiceClassificationBean.DataBean> lists) {
        // Appends without checking for duplicates, so a category passed twice shows twice;
        // notifyDataSetChanged then rebinds every row.
        items.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new tag listener is built on every bind, so a recycled row view reports clicks against
        // the category it now shows.
        final ServiceClassificationBean.DataBean dataBean = items.get(position);
        ((ServiceClassificationViewHolder) holder).view.setTags(dataBean.child);    //设置子条目数据
        ((ServiceClassificationViewHolder) holder).view.setTitle(dataBean.cate_name);   //设置标题
        ((ServiceClassificationViewHolder) holder).view.setOnTagClick(ServiceTagClickListener.create(this, dataBean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built from the adapter's context instead of being inflated from the
        // parent, and viewType is ignored because every row is the same kind.
        ServiceClassificationView classificationView = new ServiceClassificationView(context);
        return new ServiceClassificationViewHolder(classificationView);
    }


    class ServiceClassificationViewHolder extends RecyclerView.ViewHolder{

        public ServiceClassificationView view;

        public ServiceClassificationViewHolder(ServiceClassificationView itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
