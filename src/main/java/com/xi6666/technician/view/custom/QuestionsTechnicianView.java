/*
 * Compound LinearLayout that inflates its own layout into itself and exposes one hook for taps on
 * its ask text view. All three constructors funnel into the three-argument one, which stores the
 * context and then inflates and binds, so mAskTv is set once construction returns and
 * setOnAskListener can be called right away.
 */
package com.xi6666.technician.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

/**
 * 技师提问/向技师提问
 */

public class QuestionsTechnicianView extends LinearLayout {
    @BindView(R.id.view_question_technician_ask_tv)
    TextView mAskTv;

    Context context;

    public QuestionsTechnicianView(Context context) {
        this(context, null);
    }

    public QuestionsTechnicianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionsTechnicianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children, and
        // ButterKnife.bind then fills mAskTv from them.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_questions_technician, this));
    }

    public void setOnAskListener(OnClickListener listener) {
        mAskTv.setOnClickListener(listener);
    }
}
