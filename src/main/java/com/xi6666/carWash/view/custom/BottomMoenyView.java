/*
 * Inflates its layout into itself and binds both texts with ButterKnife; setMoney shows the amount
 * after a total label and currency sign, and setOnRightClickListener puts the action on the right
 * text.
 */
package com.xi6666.carWash.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * Bottom bar of a paying screen: the amount on the left, the action on the right.
 */
public class BottomMoenyView extends LinearLayout {

    @BindView(R.id.view_bottom_left_tv)
    TextView mLeftTv;
    @BindView(R.id.view_bottom_right_tv)
    TextView mRightTv;

    public BottomMoenyView(Context context) {
        // Bars created in code take the same path with no attributes.
        this(context, null);
    }

    public BottomMoenyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, View.inflate(context, R.layout.view_bottom_moeny, this));
    }

    public void setMoney(String money) {
        // The amount is shown exactly as given, with no formatting: "12.5" stays "12.5".
        mLeftTv.setText("合计:¥" + money);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
    }
}
