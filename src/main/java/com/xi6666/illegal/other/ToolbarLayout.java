/*
 * Builds a full-screen FrameLayout that holds the caller's layout with the app toolbar placed over
 * it. The constructor's order matters. The root must exist before the content and toolbar are
 * added, and the toolbar is added last so that it draws above the content. The content's top
 * margin leaves room for the status bar and action bar unless the theme sets action-bar overlay.
 */
package com.xi6666.illegal.other;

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
 * Creates toolbar Layout
 */
public class ToolbarLayout {

    private final LayoutInflater inflater;
    private Context context;
    private Toolbar toolbar;
    private  FrameLayout contentLayout;
    /**
     * Indices 0 and 1 in inflateContent read these attributes in this order.
     */
    private static int[] themeAttrs = new int[]{
            R.attr.windowActionBarOverlay, R.attr.actionBarSize
    };
    private View contentView;
    public ToolbarLayout(Context context, int layoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        createRootLayout();
        inflateContent(layoutRes);
        inflateToolbar();
    }

    private void inflateContent(int layoutRes) {
        contentView = inflater.inflate(layoutRes, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        TypedArray styleAttrs = context.getTheme().obtainStyledAttributes(themeAttrs);
        boolean windowActionBarOverlay = styleAttrs.getBoolean(0, false);
        // Falls back to the support library's default bar height, and the float value is truncated
        // to whole pixels.
        int actionBarSize = (int) styleAttrs.getDimension(1, (int) context.getResources()
                .getDimension(R.dimen.abc_action_bar_default_height_material));
        styleAttrs.recycle();

        int statusBarHeight = getStatusBarHeight();

        // Example: a 63 px status bar and a 147 px bar size give a 210 px top margin. With
        // overlay, the content starts at 0, under the toolbar.
        lp.topMargin = (windowActionBarOverlay) ? 0 : statusBarHeight + actionBarSize;

        contentLayout.addView(contentView, lp);
    }

    private void createRootLayout() {
        contentLayout = new FrameLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        contentLayout.setLayoutParams(lp);
    }

    private int getStatusBarHeight() {
        //获得状态栏高度
        int statusBarHeight = 0;
        // Below KitKat this returns 0, which matches BaseToolbarActivity setting the translucent
        // status bar only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Resources _res = Resources.getSystem();
            int _id = _res.getIdentifier("status_bar_height", "dimen","android");
            if (_id > 0) {
                statusBarHeight = _res.getDimensionPixelSize(_id);
            }
        }
        return statusBarHeight;
    }

    private void inflateToolbar() {
        // Inflating with contentLayout as the root attaches the toolbar and returns the root, so
        // the lookup searches the whole frame.
        View view = inflater.inflate(R.layout.base_toolbar_hyd, contentLayout);
        toolbar = (Toolbar) view.findViewById(R.id.base_tb);
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
