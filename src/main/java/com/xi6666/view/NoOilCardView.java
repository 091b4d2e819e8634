/*
 * Inflates a fixed layout into this vertical LinearLayout and binds it with Butter Knife. A tap on
 * its action text is passed to the registered NoOilCardListener, and is dropped while no listener
 * is set.
 */
package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

/**
 * Shown when the user has no oil card yet; its action (apply for a card) goes to the listener.
 */
public class NoOilCardView extends LinearLayout {
    private NoOilCardListener listener;

    /**
     * Chains to the two-argument constructor with null attributes, so inflation and binding happen
     * in one place.
     */
    public NoOilCardView(Context context) {
        this(context, null);
    }

    public NoOilCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = View.inflate(context, R.layout.view_no_oil_card, this);
        ButterKnife.bind(this, view);
    }

    public void setNoOilCardListener(NoOilCardListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_hanle_oilcard)
    public void viewOnclick(View view) {
        if (listener != null) {
            listener.onNoOilCardAction();
        }
    }

    public interface NoOilCardListener {
        void onNoOilCardAction();
    }
}
