/*
 * Feeds an ExpandableListView with car brands on two levels. setBrands fills a GroupedList keyed
 * by InitialLetterUtil's letter for each brand_char, sorts the keys and each group, then notifies
 * observers. Every group and child getter reads that one GroupedList, so the positions used by
 * getGroupView, getChildView, indexOfLetter and onItemClick all follow the order setBrands last
 * produced. Each child row gets a click listener that BrandCarClickListener makes from this
 * adapter and the row's group and child position. onItemClick turns such a row and column back
 * into a brand for OnBrandSelectedListener.
 */
package com.xi6666.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.car.bean.BrandCarBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Car brands grouped by the initial letter of brand_char; groups by letter, brands in a group by
 * brand_char, both ignoring case. A brand is reported by its group (row) and place (column).
 */
public class BrandCarAdapter extends BaseExpandableListAdapter {

    /**
     * Each brand is filed under the key InitialLetterUtil.getInitialLetter returns for its
     * brand_char, so brands that share that key land in one group.
     */
    private GroupedList<String, BrandCarBean.DataBean> groupedBrands = new GroupedList<>(new KeyExtractor<String, BrandCarBean.DataBean>() {
        @Override
        public String extractKey(BrandCarBean.DataBean item) {
            return InitialLetterUtil.getInitialLetter(item.brand_char);
        }
    });
    /**
     * Built once from the constructor's context and reused for every header and child row.
     */
    private LayoutInflater inflater;
    /**
     * Kept for Glide.with when child logos load.
     */
    private Context context;
    /**
     * Null until setOnBrandSelectedListener is called, and until then taps are ignored.
     */
    private OnBrandSelectedListener listener;

    public interface OnBrandSelectedListener {
        void onBrandSelected(BrandCarBean.DataBean brand);
    }

    public BrandCarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every brand. clear runs first, so a second call never mixes old and new brands.
     * Null brands and brands with a null brand_name are skipped, and a null list throws in the
     * loop. Keys are sorted before the groups are walked, so group index i already matches its
     * final place when its children are sorted.
     */
    @SuppressWarnings("unchecked")
    public void setBrands(List<BrandCarBean.DataBean> brands) {
        groupedBrands.clear();
        for (BrandCarBean.DataBean brand : brands) {
            if (brand != null && brand.brand_name != null) {
                groupedBrands.add(brand);
            }
        }
        groupedBrands.sortKeys(new StringIgnoreCaseComparator());
        for (int i = 0; i < groupedBrands.getGroupCount(); i++) {
            // Orders a group by brand_char ignoring case, so "be", "Ba", "BC" become "Ba", "BC",
            // "be". String.valueOf makes a null brand_char compare as the text "null" instead of
            // throwing.
            Collections.sort(groupedBrands.getGroup(i), new Comparator<BrandCarBean.DataBean>() {
                @Override
                public int compare(BrandCarBean.DataBean b1, BrandCarBean.DataBean b2) {
                    return String.valueOf(b1.brand_char).compareToIgnoreCase(String.valueOf(b2.brand_char));
                }
            });
        }
        // Runs only after every group is sorted, so the redraw sees the final order.
        notifyDataSetChanged();
    }

    /**
     * The group of the letter, or -1 when no brand starts with it.
     */
    public int indexOfLetter(String letter) {
        return groupedBrands.indexOfKey(letter);
    }

    /**
     * Looks the brand up by row and column in the same GroupedList the views were drawn from. With
     * no listener set, the tap does nothing.
     */
    final void onItemClick(int row, int column, View view) {
        if (listener != null) {
            listener.onBrandSelected(groupedBrands.getItem(row, column));
        }
    }

    @Override
    public int getGroupCount() {
        return groupedBrands.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupedBrands.getGroup(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupedBrands.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupedBrands.getItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so a group's id changes whenever
        // setBrands reorders the groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children at the same place in different groups share
        // an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled header keeps its GroupViewHolder in the tag, so only a freshly inflated
        // header pays for the ButterKnife lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_letter, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The header shows the group's key, the same value indexOfLetter searches for.
        holder.mGroudTv.setText(groupedBrands.getKey(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_letter_sort, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The brand is looked up again on each bind, so a recycled view never keeps the text or
        // logo of the brand it showed before.
        BrandCarBean.DataBean brand = groupedBrands.getItem(groupPosition, childPosition);
        holder.mChildTv.setText(brand.brand_name);
        // Glide shows bg_image_default until brand_logo has loaded into the row's image.
        Glide.with(context).load(brand.brand_logo)
                .placeholder(R.drawable.bg_image_default)
                .into(holder.mChildIv);
        // A new listener on each bind, so a recycled row reports the brand it shows now.
        convertView.setOnClickListener(BrandCarClickListener.create(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header TextView that ButterKnife binds from R.id.groud_tv. There is one holder per
     * inflated header, kept in that view's tag.
     */
    class GroupViewHolder {
        @BindView(R.id.groud_tv)
        TextView mGroudTv;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the child row's name and logo views. They are bound once per inflated row and reused
     * through the tag.
     */
    class ViewHolder {
        @BindView(R.id.child_tv)
        TextView mChildTv;
        @BindView(R.id.child_iv)
        ImageView mChildIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
