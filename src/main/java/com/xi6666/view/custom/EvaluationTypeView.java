/*
 * Inflates four text tabs, binds them with Butter Knife and keeps one of them selected. The shown
 * code only changes that selected state and reports the choice to nothing.
 */
package com.xi6666.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

/**
 * The four evaluation kinds (all, good, fair, bad) as tabs; the tapped one is shown chosen.
 */
public class EvaluationTypeView extends LinearLayout {
    @BindView(R.id.view_evaluation_type_whole_tv)
    TextView mWholeTv;
    @BindView(R.id.view_evaluation_type_good_tv)
    TextView mGoodTv;
    @BindView(R.id.view_evaluation_type_commonly_tv)
    TextView mCommonlyTv;
    @BindView(R.id.view_evaluation_type_difference_tv)
    TextView mDifferenceTv;

    public EvaluationTypeView(Context context) {
        this(context, null);
    }

    public EvaluationTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_evaluation_type, this);
        ButterKnife.bind(this, view);
        // The "all" tab is the chosen tab before any tap.
        mWholeTv.setSelected(true);
    }

    @OnClick({R.id.view_evaluation_type_whole_tv, R.id.view_evaluation_type_good_tv,
            R.id.view_evaluation_type_commonly_tv, R.id.view_evaluation_type_difference_tv})
    public void onTypeClick(TextView view) {
        // Each tab is compared with the tapped view, so exactly one tab ends up selected, and a
        // tap on the chosen tab leaves it chosen.
        mWholeTv.setSelected(view == mWholeTv);
        mGoodTv.setSelected(view == mGoodTv);
        mCommonlyTv.setSelected(view == mCommonlyTv);
        mDifferenceTv.setSelected(view == mDifferenceTv);
    }
}
