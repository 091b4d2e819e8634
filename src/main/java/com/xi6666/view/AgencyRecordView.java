/*
 * A RelativeLayout whose constructors chain to the three-argument form, which inflates
 * include_my_oil_card into the view itself and runs ButterKnife binding on the result; the view
 * has no methods beyond its constructors.
 */
package com.xi6666.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.xi6666.R;

public class AgencyRecordView extends RelativeLayout{
    private Context context;

    public AgencyRecordView(Context context) {
        this(context,null);
    }

    public AgencyRecordView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AgencyRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    private void initView() {
        View mView = RelativeLayout.inflate(context, R.layout.include_my_oil_card, this);
        ButterKnife.bind(this, mView);

    }
}
