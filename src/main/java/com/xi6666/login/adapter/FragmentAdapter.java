/*
 * Serves a fixed list of fragments to a ViewPager by position, so page i shows fragments.get(i)
 * and the page count always equals the list size.
 */
package com.xi6666.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragment){
        super(fm);
        this.fragments=fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {

        return fragments.size();
    }
}
