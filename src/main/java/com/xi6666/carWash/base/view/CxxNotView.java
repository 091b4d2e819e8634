/*
 * Shows an empty-state message: inflates a layout holding one TextView, binds it, and sets its
 * text from the view's XML styleable attribute.
 */
package com.xi6666.carWash.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/*
 * 自定义没有view
 */

public class CxxNotView extends LinearLayout {
    @BindView(R.id.view_not_tv)
    TextView mNotTv;
    private Context context;

    public CxxNotView(Context context) {
        this(context, null);
    }

    public CxxNotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CxxNotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        // Must follow initView, because applyAttributes writes to mNotTv, which is null until bind
        // runs.
        applyAttributes(attrs);
    }

    private void initView() {
        View view = inflate(context, R.layout.view_not, this);
        ButterKnife.bind(this, view);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedValuess = context.obtainStyledAttributes(attrs, R.styleable.CxxNotView);
        // Index 0 is the first attribute of the CxxNotView styleable; if it is not set, getString
        // returns null and the text shows empty.
        String notShow = typedValuess.getString(0);
        mNotTv.setText(notShow);
        typedValuess.recycle();
    }


}
