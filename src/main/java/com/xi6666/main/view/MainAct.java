/*
 * Hosts four tab fragments in one container and switches between them from a RadioGroup tab bar.
 * onCreate first picks up any fragments the fragment manager still holds under the tags "tab0" to
 * "tab3", then checks the home button, which runs onCheckedChanged. Each tab change runs one
 * transaction that creates and adds the chosen fragment on first use, shows it, and hides every
 * other fragment created so far.
 */
package com.xi6666.main.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.home.view.HomeFrgm;
import com.xi6666.ui.find.view.FindFragment;
import com.xi6666.ui.homepage.view.HomePageFragment;
import com.xi6666.ui.store.view.StoreFragment;

/**
 * The main screen: the tab fragments above a tab bar; it opens on the home tab.
 */
public class MainAct extends StatusBarActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_store, R.id.rb_main_find, R.id.rb_main_mall};
    /**
     * Slot i holds the fragment tagged "tab" + i; null means that tab has not been added yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSwipeBackEnabled(false);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Reusing restored fragments means a recreated activity hides them instead of adding
            // duplicates.
            tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        RadioGroup tabBar = (RadioGroup) findViewById(R.id.rg_main);
        tabBar.setOnCheckedChangeListener(this);
        // Checking after the listener is registered makes the home tab appear through
        // onCheckedChanged.
        tabBar.check(R.id.rb_main_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                if (tabs[i] == null) {
                    tabs[i] = newTab(i);
                    transaction.add(R.id.fl_main_content, tabs[i], "tab" + i);
                }
                transaction.show(tabs[i]);
            } else if (tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commit();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new StoreFragment();
            case 2:
                return new FindFragment();
            // Index 3, the fourth id in TAB_IDS, lands here.
            default:
                return new HomeFrgm();
        }
    }
}
