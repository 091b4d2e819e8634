/*
 * Builds a vertical layout with a fixed-height tab row above a frame that stacks the content, a
 * mask and a popup holder. setDropDownMenu fills these from parallel lists. A tab tap goes to
 * switchMenu, which shows the popup at the same index and highlights its tab. A tap on the mask,
 * or a call to closeMenu, hides both the popup holder and the mask. currentTabPosition is the one
 * piece of shared state and tells each method which tab, if any, is open.
 */
package com.xi6666.view.dropdown;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xi6666.R;

import java.util.List;

/**
 * A row of tabs over a content view; a tab opens its popup view over the content, a tap on the
 * dimmed rest closes it.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab, -1 while closed.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The tab row is 44 dp tall; at a density of 3.0 that is 132 pixels.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * tabTexts and popupViews go by index; contentView is shown under the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Replaces any earlier tabs and content. The frame's children are added content first,
        // mask second and popups last, so the popups draw over the mask and the mask over the
        // content.
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabTexts.get(i));
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.drop_down_unselected));
            final int position = i;
            tab.setOnClickListener(v -> switchMenu(position));
            // Zero width with weight 1 gives each tab an equal share of the row.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        containerView.removeAllViews();
        containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Each popup starts hidden. Its index in popupViews must match its tab, and there must be
        // no more popups than tabs, because switchMenu casts the tab child at every popup index.
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int position) {
        // Tapping the open tab closes it. Otherwise, with tab 1 open, tapping tab 2 hides popup 1,
        // shows popup 2, colors only tab 2 as selected and sets the position to 2.
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            boolean open = i == position;
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    open ? R.color.drop_down_selected : R.color.drop_down_unselected));
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }

    /**
     * Names the open tab after what was picked in it.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void setTabTexts(String... texts) {
        // Stops at the shorter of texts and tabs, so three texts for two tabs set only the first
        // two.
        for (int i = 0; i < texts.length && i < tabMenuView.getChildCount(); i++) {
            ((TextView) tabMenuView.getChildAt(i)).setText(texts[i]);
        }
    }

    public void closeMenu() {
        // Does nothing when no tab is open. Only the open tab's color is reset; the popups inside
        // keep their visibility, and hiding their holder is what closes the menu.
        if (currentTabPosition == -1) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(ContextCompat.getColor(getContext(), R.color.drop_down_unselected));
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }
}
