/*
 * Checkable FrameLayout that wraps one tag child and exposes its checked flag as the state_checked
 * drawable state, so a state-list drawable on this view can change its look when the tag is
 * checked. setChecked and toggle refresh the drawable state only when the flag actually changes.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
    private boolean checked;
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public TagView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean isChecked) {
        if (checked != isChecked) {
            checked = isChecked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so there is room for state_checked when it is merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    /**
     * Returns the first child, or null if no child has been added.
     */
    public View getTagView() {
        return getChildAt(0);
    }

}
