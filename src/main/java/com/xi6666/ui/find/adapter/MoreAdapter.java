/*
 * Adds a single fixed section header under the other find-page sections: a white, 50dp-high text
 * row, left-padded by 12dp, with a 10dp gap above it. The row is built entirely in code in
 * createMoreHolder. Binding changes nothing, because the text never depends on any data.
 */
package com.xi6666.ui.find.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.xi6666.R;
import com.xi6666.utils.DensityUtil;

public class MoreAdapter extends DelegateAdapter.Adapter {


    private Context context;

    public MoreAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMoreHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMore((MoreHolder) holder, position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The margin is computed with the context passed to the constructor, because the layout
        // helper may be requested before any holder exists.
        layoutHelper.setMarginTop(DensityUtil.dp2px(context, 10));
        return layoutHelper;
    }

    class MoreHolder extends RecyclerView.ViewHolder {

        public MoreHolder(View itemView) {
            super(itemView);
        }
    }

    public MoreHolder createMoreHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        TextView tvMore = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        // The 50dp height overrides the MATCH_PARENT height passed to the constructor; the width
        // stays full.
        layoutParams.height = DensityUtil.dp2px(parent.getContext(), 50);
        tvMore.setGravity(Gravity.CENTER_VERTICAL);
        tvMore.setText("更多发现");
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.black121212));
        // Without a unit argument, setTextSize treats 14 as scaled pixels.
        tvMore.setTextSize(14);
        tvMore.setLayoutParams(layoutParams);

        tvMore.setBackgroundColor(Color.WHITE);
        tvMore.setPadding(DensityUtil.dp2px(parent.getContext(), 12), 0, 0, 0);

        return new MoreHolder(tvMore);

    }

    /**
     * Left empty on purpose: caption, colours and size are all set once when the holder is
     * created.
     */
    public void bindMore(MoreHolder holderBean, int position) {


    }
}
