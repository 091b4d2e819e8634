/*
 * A text tab that acts as its own click listener and keeps two flags, focused and desc. The first
 * tap sets focused, turns the text gold and reports onSortTabFocus with the current order. Every
 * later tap flips desc and reports onSortTabChanged instead. Only reset clears focused and
 * restores the black text, so a caller that shows several tabs resets the others itself.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

/**
 * A sort tab. The first tap selects it; a tap on the selected tab turns its order around.
 */
public class SortTabView extends AppCompatTextView implements View.OnClickListener {

    public interface OnSortTabListener {
        /**
         * The tab was selected.
         */
        void onSortTabFocus(View v, boolean desc);

        /**
         * The selected tab turned its order around.
         */
        void onSortTabChanged(View v, boolean desc);
    }

    private OnSortTabListener listener;
    /**
     * True from the first tap until reset.
     */
    private boolean focused;
    /**
     * Starts true, so the first focus reports descending. Successive taps report focus(true), then
     * changed(false), then changed(true).
     */
    private boolean desc = true;

    public SortTabView(Context context) {
        this(context, null);
    }

    public SortTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tab registers itself; a caller that sets another click listener replaces it and
        // turns off the sort logic.
        setOnClickListener(this);
    }

    public void setOnSortTabListener(OnSortTabListener listener) {
        this.listener = listener;
    }

    /**
     * Back to unselected, descending.
     */
    public void reset() {
        focused = false;
        desc = true;
        setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (focused) {
            desc = !desc;
            if (listener != null) {
                listener.onSortTabChanged(this, desc);
            }
        } else {
            focused = true;
            setTextColor(ContextCompat.getColor(getContext(), R.color.goldC9AA6E));
            if (listener != null) {
                listener.onSortTabFocus(this, desc);
            }
        }
    }
}
