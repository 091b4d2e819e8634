/*
 * Drop-down list of strings in which the selected row gets a selected text color and a check_bg
 * color background, and every other row gets the unselected color on white. Rows are reused
 * through convertView, with the ViewHolder kept in the view tag; bindHolder applies text and
 * style. setSelectedIndex stores the new choice and triggers a rebind of the visible rows.
 */
package com.xi6666.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {

	private List<String> items;
	private Context context;
	/**
	 * Starts at 0, so the first row shows as selected before any call to setSelectedIndex.
	 */
	private int selectedIndex = 0;

	public ListDropDownAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_default_drop_down, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		}
		bindHolder(position, holder);

		return convertView;
	}

	private void bindHolder(int position, ViewHolder holder) {
		holder.mText.setText(items.get(position));

		// When selectedIndex is -1 the row keeps whatever color and background it already had,
		// including those from an earlier position.
		if(selectedIndex!=-1){
			if (selectedIndex == position) {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				// A color resource is passed as a background resource here, so the row is filled
				// with that flat color.
				holder.mText.setBackgroundResource(R.color.check_bg);


			}else{
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				holder.mText.setBackgroundResource(R.color.white);
			}
		}
	}
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
		// Without this refresh the rows already on screen would keep the old selection styling.
		notifyDataSetChanged();
	}

	static
	class ViewHolder {
		@BindView(R.id.text)
		TextView mText;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
