/*
 * Shows a single-group expandable list of recharge records. The group header contains only an
 * arrow that reflects whether the group is expanded. Child 0 is a fixed layout, and each following
 * child shows one dataList entry's pay time, package name and amount. setData stores the list and
 * refreshes the view, and it has to run before display, because getChildrenCount calls
 * dataList.size(). All rows are inflated fresh on every call, so convertView is never reused.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.databean.RechargeListBean;

import java.util.List;

/**
 * 充值列表
 */
public class RechargeListAdapter extends BaseExpandableListAdapter {

    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<RechargeListBean.DataBeanX.DataBean> dataList;

    public RechargeListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<RechargeListBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Position 0 maps to viewTypeItem, the fixed first row; every other position, including 1,
     * maps to viewTypeHeader, the data row.
     */
    public int getViewType(int position) {
        if (position == 0) {    // 根据childPosition,区分第一行与数据行的样式
            return viewTypeItem;
        } else if (position == 1) {
            return viewTypeHeader;
        }
        return viewTypeHeader;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, and all records are its children.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The extra child is the fixed first row. Three records give four children, at positions 1
        // to 3.
        return dataList.size() + 1;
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
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_head_recharge_head, null);
        ImageView iv_recharge_tab_arrow = (ImageView) view.findViewById(R.id.iv_recharge_tab_arrow); // 显示展开点击状态
        // The green down icon means expanded and the green up icon means collapsed.
        if (isExpanded) {
            iv_recharge_tab_arrow.setBackgroundResource(R.mipmap.ic_recharge_tab_green_down);
        } else {
            iv_recharge_tab_arrow.setBackgroundResource(R.mipmap.ic_recharge_tab_green_up);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        switch (getViewType(childPosition)) {
            case viewTypeItem:
                convertView = inflater.inflate(R.layout.item_recharge_fou, null);
                break;
            case viewTypeHeader:
                convertView = inflater.inflate(R.layout.item_recharge_package, null);
                TextView txt_package_one = (TextView) convertView.findViewById(R.id.txt_package_one); // 充值时间
                TextView txt_package_two = (TextView) convertView.findViewById(R.id.txt_package_two); // 充值类型
                TextView txt_package_thr = (TextView) convertView.findViewById(R.id.txt_package_thr); // 充值金额

                // Subtracting 1 skips the fixed first row, so child 1 shows dataList entry 0 and
                // the last child shows the last entry.
                txt_package_one.setText(dataList.get(childPosition - 1).getOrder_paytime()); // 充值时间
                txt_package_two.setText(dataList.get(childPosition - 1).getPackage_name()); // 充值类型
                txt_package_thr.setText(dataList.get(childPosition - 1).getPackage_amount()); // 充值金额
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


}
