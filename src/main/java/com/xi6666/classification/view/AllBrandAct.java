/*
 * Shows all brands grouped in an ExpandableListView, filled by one loadAllBrands request to the
 * presenter. setUp finds the views and makes group headers ignore taps. A tap on a brand opens
 * BrandDetailsAct for that brand with an empty category. Then setUp shows loading and asks for the
 * data. showBrands hides loading, shows a toast if the server failed, swaps in the empty view if
 * there are no brands, and otherwise gives the list to AllBrandAdapter and expands every group.
 */
package com.xi6666.classification.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.classification.view.adapter.AllBrandAdapter;
import com.xi6666.classification.view.mvp.AllBrandContract;
import com.xi6666.classification.view.mvp.AllBrandModel;
import com.xi6666.classification.view.mvp.AllBrandPresenter;
import com.xi6666.classification.view.mvp.bean.AllBrandBean;

/**
 * 全部品牌：按首字母分组，点击品牌进入该品牌的商品列表
 */
public class AllBrandAct extends BaseToolbarView<AllBrandPresenter, AllBrandModel> implements AllBrandContract.View {

    ExpandableListView mBrandElv;
    View mEmptyView;
    AllBrandAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AllBrandAct.class));
    }

    @Override
    public String getToolbarTitle() {
        return "全部品牌";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_all_brand;
    }

    @Override
    public void setUp(View root) {
        mBrandElv = (ExpandableListView) root.findViewById(R.id.all_brand_elv);
        mEmptyView = root.findViewById(R.id.all_brand_empty_ll);
        adapter = new AllBrandAdapter(this);
        mBrandElv.setAdapter(adapter);
        // Groups are letter headers only, so they stay open and a tap on one does nothing.
        mBrandElv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mBrandElv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                AllBrandBean.DataBean brand = adapter.getChild(groupPosition, childPosition);
                // An empty cateId makes BrandDetailsAct list all of this brand's goods, and the
                // brand name becomes its title.
                BrandDetailsAct.start(AllBrandAct.this, brand.brand_id, "", brand.brand_name);
                return true;
            }
        });
        showLoading();
        presenter.loadAllBrands();
    }

    @Override
    public void showBrands(AllBrandBean bean) {
        hideLoading();
        // A failed answer leaves the list as it was and only shows a toast.
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        if (bean.data == null || bean.data.size() == 0) {
            mBrandElv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        adapter.setBrands(bean.data);
        // Groups are expanded after setBrands, so getGroupCount counts the new groups. They stay
        // open because the group click listener consumes every tap.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mBrandElv.expandGroup(i);
        }
    }
}
