/*
 * Screen shell for browsing car goods. setUp puts a search icon in the toolbar and fills the
 * container with a ServiceClassificationFrgm. A tap on the icon opens ShopSearchAct.
 */
package com.xi6666.producthome.view;

import android.view.View;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.classification.view.ShopSearchAct;
import com.xi6666.classification.view.fragment.ServiceClassificationFrgm;

/**
 * 汽车用品首页：商品分类与品牌，右上角进入商品搜索
 */
public class ProductHomeAct extends BaseToolbarView {

    @Override
    public String getToolbarTitle() {
        return "汽车用品";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_product_home;
    }

    @Override
    public void setUp(View root) {
        setRightIcon(R.mipmap.ic_query_gray);
        // replace is used instead of add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.product_home_container, new ServiceClassificationFrgm())
                .commit();
    }

    @Override
    public void onToolbarRightClick(View v) {
        ShopSearchAct.start(this);
    }
}
