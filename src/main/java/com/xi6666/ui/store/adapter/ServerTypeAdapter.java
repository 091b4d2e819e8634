/*
 * Lists a store's services as rows of price and name, showing at most three rows unless expanded
 * is set. setItems and setExpanded each replace state and refresh the whole list. Each bind
 * attaches a click listener that carries the row position; notifyItemClick passes that position on
 * to the listener set through setOnItemClickListener.
 */
package com.xi6666.ui.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.ui.store.bean.StoreDetialBean;

import java.util.List;

public class ServerTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private List<StoreDetialBean.DataBean.ServicelistBeanX.ServicelistBean> items;
	private  com.bigkoo.convenientbanner.listener.OnItemClickListener clickListener;
	private boolean expanded = false;



	/**
	 * The clicked view is not used; only the position reaches the listener.
	 */
	final void notifyItemClick(int position, View v) {
		clickListener.onItemClick(position);
	}
	public void setOnItemClickListener(com.bigkoo.convenientbanner.listener.OnItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setItems(List<StoreDetialBean.DataBean.ServicelistBeanX.ServicelistBean> items){
		this.items =items;
		notifyDataSetChanged();
	}
	public void setExpanded(boolean expanded){
		this.expanded = expanded;
		notifyDataSetChanged();
	}
	public boolean isExpanded(){
		return  expanded;
	}

	@Override
	public int getItemCount() {
		int count = 3;
		// Example: with 5 items the list shows 3 when collapsed and 5 when expanded; with 2 items
		// it shows 2 in either state.
		if(items.size()>3){
			count = expanded?items.size():3;
		}else{
			count =items.size();
		}
		return count;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		((MyViewHolder)holder).mTxtItemServerMoney.setText(items.get(position).getService_price()+"元");
		((MyViewHolder)holder).mTxtItemServerName.setText(items.get(position).getService_name());

		((MyViewHolder)holder).itemView.setOnClickListener(ServerTypeItemClickListener.create(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each row is inflated without a parent, so the layout's root layout parameters are not
		// applied.
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_detial_server, null));
	}

	public class MyViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.txt_item_server_money)
		TextView mTxtItemServerMoney;
		@BindView(R.id.txt_item_server_name)
		TextView mTxtItemServerName;

		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
}
