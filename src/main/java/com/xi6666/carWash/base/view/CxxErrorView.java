/*
 * Inflates the error layout into this LinearLayout, binds its button through ButterKnife, and lets
 * callers attach a click handler to that button.
 */
package com.xi6666.carWash.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/*
 * 自定义的错误View
 */

public class CxxErrorView extends LinearLayout {
    @BindView(R.id.buttonError)
    Button mErrorBtn;
    private Context context;

    public CxxErrorView(Context context) {
        // Each shorter constructor delegates to the three-argument one, so inflation and binding
        // happen once on every path.
        this(context, null);
    }

    public CxxErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CxxErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View v = inflate(context, R.layout.view_error, this);
        ButterKnife.bind(this, v);
    }

    public void setOnErrorClickListener(OnClickListener l) {
        // Relies on mErrorBtn being set during construction; passing null clears the handler.
        mErrorBtn.setOnClickListener(l);
    }
}
