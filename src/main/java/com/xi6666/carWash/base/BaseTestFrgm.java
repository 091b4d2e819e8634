/*
 * Simple fragment base that shows activity_test and puts getTitleText into its bound textView;
 * subclasses override getTitleText, which defaults to an empty string.
 */
package com.xi6666.carWash.base;

import android.widget.TextView;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.SuperFrgm;

public abstract class BaseTestFrgm extends SuperFrgm {


    @BindView(R.id.textView)
    TextView mTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    public String getTitleText() {
        return "";
    }

    @Override
    protected void initViews() {
        mTv.setText(getTitleText());
    }
}
