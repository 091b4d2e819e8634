/*
 * Feeds an expandable list with car brands grouped by the initial letter of each brand's
 * brand_char. The constructor groups the given list once into a GroupedList, sorts the groups by
 * letter ignoring case, and sorts each group by brand_char. Every adapter callback then reads that
 * grouped structure rather than the raw list, so items added to the original list later do not
 * appear. Child rows show a name and a logo and report taps to an optional OnCarSelectedListener.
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.car.bean.SelectCarBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCarAdapter extends BaseExpandableListAdapter {

    private StringIgnoreCaseComparator keyComparator = new StringIgnoreCaseComparator();
    /**
     * Groups by the letter InitialLetterUtil derives from brand_char, so a null, empty or
     * non-letter brand_char lands in the '#' group.
     */
    private GroupedList<String, SelectCarBean.DataBean.CharBean> groupedBrands = new GroupedList<>(new KeyExtractor<String, SelectCarBean.DataBean.CharBean>() {
        @Override
        public String extractKey(SelectCarBean.DataBean.CharBean item) {
            return InitialLetterUtil.getInitialLetter(item.brand_char);
        }
    });
    private LayoutInflater inflater;
    private List<SelectCarBean.DataBean.CharBean> brands;
    private Context context;
    private BrandCharComparator charComparator;
    private OnCarSelectedListener listener;

    public SelectCarAdapter(Context context, List<SelectCarBean.DataBean.CharBean> brands) {
        inflater = LayoutInflater.from(context);
        this.brands = brands;
        charComparator = new BrandCharComparator();
        this.context = context;
        // Must come after the assignments above, because grouping reads both brands and
        // charComparator.
        groupAndSortBrands();
    }

    private void groupAndSortBrands() {

        for (SelectCarBean.DataBean.CharBean charBean : brands) {
            // Skips beans that are null or have no brand_name, so those never show. brand_char is
            // not checked here, and the extractor maps a null brand_char to '#'.
            if (charBean != null && charBean.brand_name != null) groupedBrands.add(charBean);
        }
        // Sort the groups by their initial letter
        groupedBrands.sortKeys(keyComparator);
        // Sorting each group in place works because getGroup hands back the map's own list.
        int numberOfGroups = groupedBrands.getGroupCount();
        for (int i = 0; i < numberOfGroups; i++) {
            List<SelectCarBean.DataBean.CharBean> oneGroup = groupedBrands.getGroup(i);
            Collections.sort(oneGroup, charComparator);
        }
    }

    public GroupedList<String, SelectCarBean.DataBean.CharBean> getGroupedBrands() {
        return groupedBrands;
    }

    public void setOnCarSelectedListener(OnCarSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupedBrands.getItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Uses the child position as its id, so ids repeat across groups; for example, every
        // group's first child has id 0.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reuses a recycled row when the list passes one in. The holder kept in the view's tag
        // saves looking the views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_letter_sort, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mChildTv.setText(groupedBrands.getItem(groupPosition, childPosition).brand_name);
        // Glide loads the brand's logo into the row's image view, resized to 36 by 36 pixels.
        Glide.with(context)
                .load(groupedBrands.getItem(groupPosition, childPosition).brand_logo)
                .override(36, 36)
                .into(holder.mChildIv);
        // A new listener is set on every bind and captures this row's positions, so a recycled
        // view reports its current item. listener is read at click time, so one set after the rows
        // were built still gets the taps.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) listener.onCarSelected(groupedBrands.getItem(groupPosition, childPosition));
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group holds at least one item, because add creates a group only together with its
        // first member.
        return groupedBrands.getGroup(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupedBrands.getGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupedBrands.getGroupCount();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_letter, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The header letter is recomputed from the group's first child. It equals the group's key,
        // because every member was grouped by the same function, and index 0 always exists.
        holder.mGroudTv.setText(InitialLetterUtil.getInitialLetter(groupedBrands.getItem(groupPosition, 0).brand_char));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Callback for a tapped child row. It receives the brand bean found at that row's group and
     * child position.
     */
    public interface OnCarSelectedListener{
        void onCarSelected(SelectCarBean.DataBean.CharBean item);
    }

    /**
     * Holds a child row's name text and logo image, which ButterKnife fills from the inflated
     * item_letter_sort view.
     */
    public class ViewHolder {

        @BindView(R.id.child_tv)
        TextView mChildTv;
        @BindView(R.id.child_iv)
        ImageView mChildIv;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the letter header's text view, bound from the inflated item_group_letter view.
     */
    class GroupViewHolder {

        @BindView(R.id.groud_tv)
        TextView mGroudTv;
        public GroupViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Orders brands within a group by brand_char, ignoring case; for example, 'Ba' comes before
     * 'bM' because 'a' sorts before 'm'. The raw Object overload casts both arguments, so it
     * expects only CharBean elements.
     */
    class BrandCharComparator implements Comparator {
        public int compare(SelectCarBean.DataBean.CharBean b1, SelectCarBean.DataBean.CharBean b2) {
            // A null brand_char (grouped under "#") sorts as an empty one.
            String c1 = b1.brand_char == null ? "" : b1.brand_char;
            String c2 = b2.brand_char == null ? "" : b2.brand_char;
            return c1.compareToIgnoreCase(c2);
        }

        @Override
        public int compare(Object arg0, Object arg1) {
            return compare((SelectCarBean.DataBean.CharBean)arg0, (SelectCarBean.DataBean.CharBean)arg1);
        }
    }
}
