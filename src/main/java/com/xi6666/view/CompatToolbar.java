package com.xi6666.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.xi6666.R;

/**
 * A Toolbar for screens drawn under a translucent status bar: its top padding grows by the status
 * bar's height, so its contents sit below the status bar.
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context) {
        this(context, null);
    }

    public CompatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public CompatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        int compatPaddingTop = 0;
        // The status bar is see-through from KitKat on; below that the toolbar starts under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            compatPaddingTop = getStatusBarHeight();
        }
        setPadding(getPaddingLeft(), getPaddingTop() + compatPaddingTop, getPaddingRight(), getPaddingBottom());
    }

    private int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
