/*
 * Shows a list of strings, one text row each, and marks the row at selectedIndex with a selected
 * color and background. getView reuses a recycled row when one is given, taking its ViewHolder
 * from the view tag; otherwise it inflates a new row and stores a new holder in the tag.
 * bindHolder then sets the text and the selection style.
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

public class ConstellationAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;
	/**
	 * Starts at 0, the int default, so row 0 is styled as selected; -1 turns styling off.
	 */
	private int selectedIndex;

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
		// The row id is simply its position, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A recycled row already has the ViewHolder that was stored in its tag below, so no new
		// lookup is needed.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_constellation_layout, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		}
		bindHolder(position, holder);

		return convertView;
	}

	private void bindHolder(int position, ViewHolder holder) {
		holder.mText.setText(items.get(position));

		// With selectedIndex at -1 no color or background is set, so a recycled row keeps its old
		// styling; with selectedIndex 2, row 2 gets check_bg and every other row gets uncheck_bg.
		if(selectedIndex!=-1){
			if (selectedIndex == position) {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				holder.mText.setBackgroundResource(R.drawable.check_bg);

			}else{
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				holder.mText.setBackgroundResource(R.drawable.uncheck_bg);
			}
		}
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
