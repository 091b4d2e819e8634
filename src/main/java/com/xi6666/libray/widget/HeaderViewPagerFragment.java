package com.xi6666.libray.widget;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A page of a header-and-tabs screen: it names the view that scrolls inside the page, so the host
 * can tell whether the page is scrolled to its top.
 */
public abstract class HeaderViewPagerFragment extends Fragment {

    public abstract View getScrollableView();
}
