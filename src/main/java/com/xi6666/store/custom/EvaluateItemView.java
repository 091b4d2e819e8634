/*
 * Inflates a four-tab layout into itself, binds the tab fields with ButterKnife and highlights the
 * first tab. Clicking a tab recolours all four so that only the clicked one is white on gold, then
 * reports its position in the fixed order whole, good, commonly, Difference to the listener.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * Evaluation filter tabs: all, good, average and bad. The picked tab is highlighted and its level
 * reported: 0 all, 1 good, 2 average, 3 bad.
 */
public class EvaluateItemView extends LinearLayout {

    public interface OnTypeListener {
        void onTypeChanged(int level);
    }

    TextView mWholeTv;
    TextView mGoodTv;
    TextView mCommonlyTv;
    TextView Difference;

    private OnTypeListener listener;

    public EvaluateItemView(Context context) {
        this(context, null);
    }

    public EvaluateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding has to come before select below, or the tab fields would still be null.
        ButterKnife.bind(this, inflate(context, R.layout.view_evaluation_type, this));
        select(mWholeTv);
    }

    public void setOnTypeListener(OnTypeListener listener) {
        this.listener = listener;
    }

    /**
     * The highlight changes before the listener hears about it.
     */
    void onTypeClick(View view) {
        select(view);
        if (listener != null) {
            listener.onTypeChanged(indexOf(view));
        }
    }

    private int indexOf(View view) {
        TextView[] tabs = {mWholeTv, mGoodTv, mCommonlyTv, Difference};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                return i;
            }
        }
        // A view that is none of the four tabs reports 0, the same as the first tab.
        return 0;
    }

    private void select(View view) {
        for (TextView tab : new TextView[]{mWholeTv, mGoodTv, mCommonlyTv, Difference}) {
            boolean picked = tab == view;
            tab.setTextColor(ContextCompat.getColor(getContext(), picked ? R.color.white : R.color.text_black));
            tab.setBackgroundColor(ContextCompat.getColor(getContext(), picked ? R.color.goldC9AA6E : R.color.white));
        }
    }
}
