/*
 * RecyclerView adapter listing recharge packages from AddOilDataBean.DataBean items, using the
 * same item layout as InstantRechargeAdapter plus a LeanTextView tag. Each bind picks one of four
 * looks from two tests, whether is_default is 1 and whether package_show equals "2", shows the tag
 * with the activity name only when package_show is "2", and fills the title and name text. A
 * PackageRechargeClickListener made on each bind carries the position back to onItemClick, which
 * passes it to the OnValueChangedListener. setData replaces the list and redraws all rows.
 */
package com.xi6666.ui.addoil.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.common.OnValueChangedListener;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.view.LeanTextView;

import java.util.List;

public class PackageRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned by reference in setData; getItemCount and onBindViewHolder read it directly.
     */
    private List<AddOilDataBean.DataBean> data;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and used to resolve
     * colors.
     */
    private Context context;

    /**
     * Adds mLeanTextView to the views of the shared row layout; binding in the constructor makes
     * them ready before the first bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_addoillist_zhe)
        TextView mItemAddoillistZhe;
        @BindView(R.id.item_addoillist_time)
        TextView mItemAddoillistTime;
        @BindView(R.id.ltv_package_type)
        LeanTextView mLeanTextView;
        @BindView(R.id.item_addoillist_package)
        RelativeLayout mItemAddoillistPackage;
        @BindView(R.id.item_addoillist_coustom)
        TextView mTvCoustomType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Calls the listener unconditionally, so setOnItemClickListener has to be called before the
     * first row click.
     */
    final void onItemClick(int position, View view) {
        listener.onValueChanged(position);
    }


    private OnValueChangedListener listener;

    public void setOnItemClickListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void setData(List<AddOilDataBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Four looks from two tests: is_default 1 with package_show "2" gives the activity-select
        // background and white text, is_default 1 otherwise gives choice-select with gold, not
        // default with "2" gives the activity background with white, and everything else gives
        // choice-default with black.
        if (data.get(position).getIs_default() == 1) {
            // TextUtils.equals returns false for a null package_show instead of throwing, so such
            // items take the non-activity look.
            if (TextUtils.equals(data.get(position).getPackage_show(),"2")) {
                ((ViewHolder) holder).mItemAddoillistPackage.setBackgroundResource(R.drawable.bg_addoil_activity_select);
                ((ViewHolder) holder).mItemAddoillistZhe.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((ViewHolder) holder).mItemAddoillistTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                ((ViewHolder) holder).mItemAddoillistPackage.setBackgroundResource(R.drawable.bg_addoil_choice_select);
                ((ViewHolder) holder).mItemAddoillistZhe.setTextColor(ContextCompat.getColor(context, R.color.goldC9AA6E));
                ((ViewHolder) holder).mItemAddoillistTime.setTextColor(ContextCompat.getColor(context, R.color.goldC9AA6E));
            }
        } else {
            // Same test as above, repeated because each selection state has its own pair of
            // backgrounds.
            if (TextUtils.equals(data.get(position).getPackage_show(),"2")) {
                ((ViewHolder) holder).mItemAddoillistPackage.setBackgroundResource(R.drawable.bg_addoil_activity);
                ((ViewHolder) holder).mItemAddoillistZhe.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((ViewHolder) holder).mItemAddoillistTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                ((ViewHolder) holder).mItemAddoillistPackage.setBackgroundResource(R.drawable.bg_addoil_choice_default);
                ((ViewHolder) holder).mItemAddoillistZhe.setTextColor(ContextCompat.getColor(context, R.color.black121212));
                ((ViewHolder) holder).mItemAddoillistTime.setTextColor(ContextCompat.getColor(context, R.color.black121212));
            }
        }

        //优惠活动类型
        if (TextUtils.equals(data.get(position).getPackage_show(),"2")) {
                ((ViewHolder) holder).mLeanTextView.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mLeanTextView.setText(data.get(position).getActivity_name());
        } else {
            ((ViewHolder) holder).mLeanTextView.setVisibility(View.GONE);
        }

            ((ViewHolder) holder).mItemAddoillistZhe.setText(data.get(position).getPackage_title());
            ((ViewHolder) holder).mItemAddoillistTime.setText(data.get(position).getPackage_name());
            // Rebuilt on each bind so the captured position matches the row this recycled holder
            // now shows.
            holder.itemView.setOnClickListener(PackageRechargeClickListener.create(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null parent, so the layout manager supplies the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_oil_type, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
