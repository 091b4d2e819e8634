/*
 * Builds a full-size FrameLayout that hosts a layout's content under a shared toolbar, which
 * callers fetch through the getters. The constructor order matters: createContainer must run first
 * because both later steps add views to it, and findToolbar runs last so the toolbar is added
 * after the content and drawn above it. The content's top margin leaves room for the status bar
 * and action bar unless the theme overlays the action bar.
 */
package com.xi6666.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xi6666.R;

/**
 * 包含标题的容器
 */
public class ToolbarContainer {
    private final LayoutInflater inflater;
    private FrameLayout contentContainer;
    private Context context;
    private View contentView;
    private Toolbar toolbar;
    /**
     * inflateContent reads index 0 as the overlay flag and index 1 as the action bar height, so
     * the order of these attributes must stay.
     */
    private static int[] THEME_ATTRS = new int[]{R.attr.windowActionBarOverlay, R.attr.actionBarSize};

    public ToolbarContainer(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        createContainer();
        inflateContent(layoutId);
        findToolbar();
    }

    private void inflateContent(int layoutId) {
        // Inflated with no parent, so the layout params set here replace any layout attributes on
        // the layout's root.
        contentView = inflater.inflate(layoutId, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TypedArray a = context.getTheme().obtainStyledAttributes(THEME_ATTRS);
        boolean overlay = a.getBoolean(0, false);
        // Falls back to the AppCompat default action bar height when the theme sets none.
        int actionBarHeight = (int) a.getDimension(1, (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        a.recycle();
        // For example, a status bar of 72 px and an action bar of 168 px give a top margin of 240
        // px; with overlay on the margin is 0.
        layoutParams.topMargin = (overlay) ? 0 : getStatusBarHeight() + actionBarHeight;
        contentContainer.addView(contentView, layoutParams);
    }

    private void createContainer() {
        contentContainer = new FrameLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentContainer.setLayoutParams(layoutParams);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Returns 0 before KitKat or when the system has no status_bar_height dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public FrameLayout getContainer() {
        return contentContainer;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    private void findToolbar() {
        // Inflating with contentContainer as root attaches the toolbar and returns the container,
        // so base_tb is looked up inside it.
        View parent = inflater.inflate(R.layout.base_toolbar, contentContainer);
        toolbar = (Toolbar) parent.findViewById(R.id.base_tb);
    }
}
