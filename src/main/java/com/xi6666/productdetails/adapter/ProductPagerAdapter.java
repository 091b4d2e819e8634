/*
 * Serves a list of fragments as ViewPager pages with tab titles looked up by position, and
 * remembers the view of the page currently shown. setPrimaryItem is called by the pager as the
 * shown page changes. It first lets the base class update the primary fragment, then stores that
 * page's view in currentView.
 */
package com.xi6666.productdetails.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ProductPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Looked up by position: index 0 titles the first fragment and index 1 the second.
     */
    private String[] titles = {"图文详情", "参数规格"};
    private View currentView;

    public ProductPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Handles both kinds of page key. A plain View is kept as is, and a Fragment yields its
        // root view, which is null until the fragment has created its view.
        if (object instanceof View){
            currentView = (View) object;
        }else if (object instanceof Fragment) {
            currentView = ((Fragment) object).getView();
        }
    }
}
