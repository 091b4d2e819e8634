/*
 * Pager adapter with four fixed tabs. Each tab is an IllegaOrderFragment created once in the
 * constructor, and getItem returns that same instance every time.
 */
package com.xi6666.ui.handleoilcard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.xi6666.ui.illegalquery.view.IllegaOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OilCardPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private List<String> titles;
    public OilCardPagerAdapter(FragmentManager fm) {
        super(fm);
        // titles and fragments are filled in the same order and must stay the same length, because
        // getCount counts fragments while getPageTitle indexes titles.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("待付款");
        titles.add("处理中");
        titles.add("已处理");
        titles.add("已退单");
        // The tab at position p gets newInstance(p + 1); for example, the second tab, at position
        // 1, is built with 2.
        fragments.add(IllegaOrderFragment.newInstance(1));
        fragments.add(IllegaOrderFragment.newInstance(2));
        fragments.add(IllegaOrderFragment.newInstance(3));
        fragments.add(IllegaOrderFragment.newInstance(4));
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
        return titles.get(position);
    }


}
