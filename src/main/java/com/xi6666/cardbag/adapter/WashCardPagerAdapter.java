/*
 * Backs a two-page fragment pager, with a WashCardInfoFrgm first and a WashCardDetialFrgm second.
 * Both fragments are created once in the constructor and returned unchanged by every getItem call.
 */
package com.xi6666.cardbag.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.xi6666.cardbag.view.WashCardDetialFrgm;
import com.xi6666.cardbag.view.WashCardInfoFrgm;

import java.util.ArrayList;
import java.util.List;

public class WashCardPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;//子页面集合
    private String[] titles;//标题

    public WashCardPagerAdapter(FragmentManager fm, int cardNum) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new WashCardInfoFrgm());
        WashCardDetialFrgm frgm = new WashCardDetialFrgm();
        Bundle b = new Bundle();
        // The card number passes to the detail page only through this argument Bundle, under the
        // key "name".
        b.putInt("name", cardNum);
        frgm.setArguments(b);
        fragments.add(frgm);
        // titles is read with the same index as fragments, so both must keep the same length and
        // order; a position past the end of titles throws.
        titles = new String[]{"洗车卡信息", "消费明细"};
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
}
