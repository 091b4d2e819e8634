/*
 * Builds an expandable list of recharge details from two lists handed in through setData. Group 0
 * holds a nested list of every shouldList entry. Each later group shows one backList package: its
 * name, any amount still outstanding, a completed or in-progress label and an arrow. That group's
 * single child nests a list of the package's back_data rows. The inner adapters read backList,
 * shouldList, inflater and context straight from the outer instance, so they always show whatever
 * setData stored last. setData has to run before the list asks for counts, because getGroupCount
 * calls backList.size().
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.view.MesureListView;

import java.util.List;

/**
 * 充值详情适配器
 */
public class RechargeDetailExpandAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    /**
     * Both constants serve as case labels in getGroupView and getChildView. They are final with
     * literal initializers, which makes them compile-time constants, and case labels require that.
     */
    private final int viewTypeTab = 0;
    private final int viewTypeDetail = 1;
    private List<RechargeDetialBean.DataBeanX.BackListBean> backList;
    private List<RechargeDetialBean.DataBeanX.ShouldDataBean> shouldList;
    private Context context;

    public RechargeDetailExpandAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<RechargeDetialBean.DataBeanX.BackListBean> backList,
                        List<RechargeDetialBean.DataBeanX.ShouldDataBean> shouldList) {
        this.backList = backList;
        this.shouldList = shouldList;
        this.notifyDataSetChanged();
    }

    /**
     * Only group position 0 gets the detail layout; every other position, including 1, falls
     * through to the tab layout. For example, 0 gives viewTypeDetail and 3 gives viewTypeTab.
     */
    public int getViewType(int position) {
        if (position == 0) {    // 根据groupPosition,区分两个group的样式
            return viewTypeDetail;
        } else if (position == 1) {
            return viewTypeTab;
        }
        return viewTypeTab;

    }

    @Override
    public int getGroupCount() {
        // The extra group is the leading shouldList group. With two packages there are three
        // groups, and positions 1 and 2 map to backList indices 0 and 1.
        return backList.size() + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child. For tab groups it wraps the nested back_data list;
        // for group 0 it is a layout with nothing bound.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because every group and child id is 0.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        switch (getViewType(groupPosition)) {
            case viewTypeTab:
                // A fresh layout is inflated on every call and convertView is ignored, so row
                // views are never recycled.
                convertView = inflater.inflate(R.layout.item_recharge_tab_one, null);
                TextView tv_recharge_tab_title = (TextView) convertView.findViewById(R.id.txt_recharge_tab_title);
                TextView tv_recharge_tab_save = (TextView) convertView.findViewById(R.id.txt_recharge_tab_save);
                TextView tv_recharge_tab_using = (TextView) convertView.findViewById(R.id.tv_recharge_tab_using);
                ImageView iv_recharge_tab_arrow = (ImageView) convertView.findViewById(R.id.iv_recharge_tab_arrow);

                // Subtracting 1 skips group 0, so group 1 shows backList entry 0.
                tv_recharge_tab_title.setText(backList.get(groupPosition - 1).getPackage_name());
                // A not-arrived amount of 0 hides the label entirely. Any other value is shown
                // inside the bracketed text; for example, 50 is placed between the prefix and the
                // 元未到账 suffix.
                if (backList.get(groupPosition - 1).getNot_already() == 0) {
                    tv_recharge_tab_save.setVisibility(View.GONE);
                } else {
                    tv_recharge_tab_save.setText("(剩余" + backList.get(groupPosition - 1).getNot_already() + "元未到账)");
                }
                // 剩余次数为 0 表示已完成
                if (TextUtils.equals(backList.get(groupPosition - 1).getPackage_left_number(), "0")) {
                    // Only a left-number string equal to "0" counts as completed. Values such as
                    // "3", or null (TextUtils.equals returns false when only one side is null),
                    // take the in-progress branch.
                    tv_recharge_tab_using.setText("已完成");
                    tv_recharge_tab_using.setTextColor(context.getResources().getColor(R.color.themeColor));
                    // The arrow icon depends on both state and expansion: green icons for
                    // completed packages, yellow for in-progress, and down or up according to
                    // isExpanded.
                    if (isExpanded) {
                        iv_recharge_tab_arrow.setBackgroundResource(R.mipmap.ic_recharge_tab_green_down);
                    } else {
                        iv_recharge_tab_arrow.setBackgroundResource(R.mipmap.ic_recharge_tab_green_up);
                    }
                } else {
                    tv_recharge_tab_using.setText("使用中");
                    tv_recharge_tab_using.setTextColor(context.getResources().getColor(R.color.orange));
                    if (isExpanded) {
                        iv_recharge_tab_arrow.setBackgroundResource(R.mipmap.ic_recharge_tab_yellow_down);
                    } else {
                        iv_recharge_tab_arrow.setBackgroundResource(R.mipmap.ic_recharge_tab_yellow_up);
                    }
                }
                break;

            case viewTypeDetail:
                convertView = inflater.inflate(R.layout.item_recharge_tab_two, null);
                MesureListView mlv_recharge_tab = (MesureListView) convertView.findViewById(R.id.mlv_recharge_tab);
                // This nested adapter lists all of shouldList; it does not depend on
                // groupPosition.
                ShouldDataAdapter shouldDataAdapter = new ShouldDataAdapter();
                mlv_recharge_tab.setAdapter(shouldDataAdapter);
                break;
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child's layout follows its group's type, so only tab groups get the back_data list.
        switch (getViewType(groupPosition)) {
            case viewTypeTab:
                convertView = inflater.inflate(R.layout.item_recharge_one, null);
                MesureListView mlv_recharge_detial = (MesureListView) convertView.findViewById(R.id.mlv_recharge_detial);
                switch (childPosition) {
                    case 0:
                        BackDataAdapter backDataAdapter = new BackDataAdapter();
                        // The same minus-one offset as in getGroupView, so the nested adapter
                        // reads the package shown in its group header.
                        backDataAdapter.setPosition(groupPosition - 1);
                        mlv_recharge_detial.setAdapter(backDataAdapter);
                        break;
                }
                break;
            case viewTypeDetail:
                // Group 0's child is inflated but left unbound; the empty switch binds nothing for
                // any childPosition.
                convertView = inflater.inflate(R.layout.item_recharge_two, null);
                switch (childPosition) {
                }
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 已返金额详情
     */
    public class BackDataAdapter extends BaseAdapter {
        /**
         * This is the backList index set by setPosition. A negative value makes getCount return 0,
         * so nothing is rendered.
         */
        private int position = 0;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public int getCount() {
            if (position >= 0) {
                return backList.get(position).getBack_data().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_recharge_package, null);
            TextView txt_package_one = (TextView) view.findViewById(R.id.txt_package_one);
            TextView txt_package_two = (TextView) view.findViewById(R.id.txt_package_two);
            TextView txt_package_thr = (TextView) view.findViewById(R.id.txt_package_thr);
            // Each row shows the amount, the time and the status text of back_data entry i for the
            // chosen package.
            txt_package_one.setText(backList.get(position).getBack_data().get(i).getBack_money());
            txt_package_two.setText(backList.get(position).getBack_data().get(i).getBack_time());
            // The status colour is chosen by exact text match on three known values. Any other
            // status keeps the layout's default colour, but its text is still shown.
            if (TextUtils.equals(backList.get(position).getBack_data().get(i).getBack_status(), "已到账")) {
                txt_package_thr.setTextColor(context.getResources().getColor(R.color.themeColor));
            }
            if (TextUtils.equals(backList.get(position).getBack_data().get(i).getBack_status(), "未到账")) {
                txt_package_thr.setTextColor(context.getResources().getColor(R.color.txthomeGoodsOld));
            }
            if (TextUtils.equals(backList.get(position).getBack_data().get(i).getBack_status(), "到账中")) {
                txt_package_thr.setTextColor(context.getResources().getColor(R.color.orange));
            }
            txt_package_thr.setText(backList.get(position).getBack_data().get(i).getBack_status());
            return view;
        }
    }

    /**
     * 应返金额详情
     */
    public class ShouldDataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count equals shouldList's size, and rows map one-to-one to its indices.
            return shouldList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_recharge_package, null);
            TextView txt_package_one = (TextView) view.findViewById(R.id.txt_package_one);
            TextView txt_package_two = (TextView) view.findViewById(R.id.txt_package_two);
            TextView txt_package_thr = (TextView) view.findViewById(R.id.txt_package_thr);
            txt_package_one.setText(shouldList.get(i).getBack_money());
            txt_package_two.setText(shouldList.get(i).getBack_time());
            // Uses the same status-to-colour mapping as BackDataAdapter, applied to shouldList
            // entries.
            if (TextUtils.equals(shouldList.get(i).getBack_status(), "已到账")) {
                txt_package_thr.setTextColor(context.getResources().getColor(R.color.themeColor));
            }
            if (TextUtils.equals(shouldList.get(i).getBack_status(), "未到账")) {
                txt_package_thr.setTextColor(context.getResources().getColor(R.color.txthomeGoodsOld));
            }
            if (TextUtils.equals(shouldList.get(i).getBack_status(), "到账中")) {
                txt_package_thr.setTextColor(context.getResources().getColor(R.color.orange));
            }
            txt_package_thr.setText(shouldList.get(i).getBack_status());
            return view;
        }
    }
}
