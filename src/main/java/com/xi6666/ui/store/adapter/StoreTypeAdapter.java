/*
 * Shows a list of strings as plain TextViews built in code rather than inflated from a layout.
 * onCreateViewHolder makes each view with a fixed background, centered 13-size gray text and a
 * fixed size with margins. onBindViewHolder only changes the text, and setItems replaces the list
 * and refreshes all rows.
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

public class StoreTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private List<String> items;
	private Context context;
	public void setItems(List<String> items){
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView)(holder.itemView)).setText(items.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The context is taken from the parent each time a view is created, because this adapter
		// receives no context in a constructor.
		context = parent.getContext();
		TextView textView = new TextView(context);
		textView.setBackgroundResource(R.drawable.bg_store_type);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(13);
		textView.setTextColor(context.getResources().getColor(R.color.light_gray_text));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The MATCH_PARENT and WRAP_CONTENT values given above are replaced by fixed sizes: 101 by
		// 31 dp, converted with DensityUtil.dp2px, plus 2 dp side margins and 4 dp top and bottom
		// margins.
		params.width = DensityUtil.dp2px(context,101);
		params.height = DensityUtil.dp2px(context,31);
		params.leftMargin = DensityUtil.dp2px(context,2);
		params.rightMargin = DensityUtil.dp2px(context,2);
		params.topMargin = DensityUtil.dp2px(context,4);
		params.bottomMargin = DensityUtil.dp2px(context,4);
		textView.setLayoutParams(params);
		return new StoreTypeViewHolder(textView);
	}

	public class StoreTypeViewHolder extends RecyclerView.ViewHolder {

		public StoreTypeViewHolder(View itemView) {
			super(itemView);
		}
	}
}
