/*
 * Puts one horizontal LinearLayout inside a HorizontalScrollView and fills it with one view per
 * adapter item. setAdapter moves the data observer from the old adapter to the new one and calls
 * fillRows. Any later change or invalidation of the data calls fillRows again, which throws away
 * every row and asks the adapter for new views without reusing any.
 */
package com.xi6666.order.other;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that lays its rows out side by side and scrolls sideways. The rows come from a
 * ListAdapter and are built again when its data changes; a tap on a row goes to the
 * OnItemClickListener with the row's position.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }

        @Override
        public void onInvalidated() {
            fillRows();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The container can grow wider than the view, and the scroll view scrolls it sideways.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering keeps changes in the old adapter from rebuilding the rows of the new
            // one.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRows();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void fillRows() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter has to make a new view for every row.
            final View row = adapter.getView(i, null, container);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // There is no AdapterView here, so the parent argument is null and
                        // listeners must not use it.
                        onItemClickListener.onItemClick(null, row, position, adapter.getItemId(position));
                    }
                }
            });
            container.addView(row);
        }
    }
}
