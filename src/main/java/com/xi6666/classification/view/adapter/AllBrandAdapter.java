/*
 * Expandable-list adapter for all brands. setBrands feeds each brand into a GroupedList keyed by
 * letter, and every group and child callback reads keys, group sizes and items back from that list
 * by position. Group rows show the key through a holder kept in the view's tag. Child rows show
 * the brand name. Ids are the positions themselves, and hasStableIds returns false.
 */
package com.xi6666.classification.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.car.adapter.GroupedList;
import com.xi6666.car.adapter.KeyExtractor;
import com.xi6666.classification.view.mvp.bean.AllBrandBean;

import java.util.List;

/**
 * 全部品牌：按首字母(first_chr)分组，组内保持服务端顺序
 */
public class AllBrandAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * The key is first_chr upper-cased, or "#" when it is null or empty. For example, "b" and "B"
     * both land in group "B", and "" lands in "#".
     */
    private GroupedList<String, AllBrandBean.DataBean> brandsByLetter = new GroupedList<>(new KeyExtractor<String, AllBrandBean.DataBean>() {
        @Override
        public String extractKey(AllBrandBean.DataBean brand) {
            return brand.first_chr == null || brand.first_chr.length() == 0 ? "#" : brand.first_chr.toUpperCase();
        }
    });

    public AllBrandAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Groups the brands by first_chr in order of first appearance; a brand without one goes to "#".
     */
    public void setBrands(List<AllBrandBean.DataBean> brands) {
        // Cleared first, so a second call replaces the groups instead of merging into them.
        brandsByLetter.clear();
        // A null list throws NullPointerException here.
        for (AllBrandBean.DataBean brand : brands) {
            brandsByLetter.add(brand);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return brandsByLetter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group at that position.
        return brandsByLetter.getGroup(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return brandsByLetter.getKey(groupPosition);
    }

    @Override
    public AllBrandBean.DataBean getChild(int groupPosition, int childPosition) {
        return brandsByLetter.getItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which is consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and bound once and its holder stored in the tag. Recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_letter, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.mGroudTv.setText(brandsByLetter.getKey(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows keep no holder, so the name view is looked up on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_all_brand, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.all_brand_name_tv)).setText(getChild(groupPosition, childPosition).brand_name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * mGroudTv is filled by ButterKnife through the generated group binder.
     */
    class GroupViewHolder {
        @BindView(R.id.groud_tv)
        TextView mGroudTv;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
