/*
 * Drop-down list of strings in which the selected row shows a selected text color and a check icon
 * on its right. getView reuses a recycled row and its tagged ViewHolder, or inflates a new one,
 * and then bindHolder styles the row for the current selection. setSelectedIndex changes the
 * selection and refreshes every visible row.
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

public class GirdDropDownAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;
	/**
	 * Defaults to 0, so the first row is checked until setSelectedIndex is called; -1 stops all
	 * selection styling.
	 */
	private int selectedIndex = 0;

	public GirdDropDownAdapter(Context context, List<String> items) {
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
					R.layout.item_list_drop_down, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		}
		bindHolder(position, holder);

		return convertView;
	}

	private void bindHolder(int position, ViewHolder holder) {
		holder.mText.setText(items.get(position));

		// At -1 neither color nor drawable is set, so a recycled row can keep the check icon from
		// its earlier position.
		if(selectedIndex!=-1){
			if (selectedIndex == position) {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				// Only the right-hand slot gets the check drawable; the other three are null,
				// which also removes any icon in them.
				holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						context.getResources().getDrawable(R.mipmap.drop_down_checked), null);


			}else{
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				// Clearing all four compound drawables removes a check icon left on a recycled
				// row.
				holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
		// notifyDataSetChanged makes the list rebind its rows, so the old selected row loses its
		// check and the new one gains it.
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
