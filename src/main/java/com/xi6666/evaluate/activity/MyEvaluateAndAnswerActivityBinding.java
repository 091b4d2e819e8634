/*
 * Binds the evaluation-and-answer screen's views into fields of the target activity and sends
 * clicks on the back icon and the three tab rows to the activity's single onClick. The constructor
 * finds each view in source through the Finder and writes it into the target. For the four
 * clickable views it also keeps the View here, so unbind can detach their listeners. unbind may
 * run once, after the constructor.
 */
package com.xi6666.evaluate.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class MyEvaluateAndAnswerActivityBinding
        <T extends MyEvaluateAndAnswerActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    protected T target;

    /**
     * The back icon and three tab rows, in that order, held only so unbind can remove their
     * listeners.
     */
    private View view, view1, view2, view3;

    public MyEvaluateAndAnswerActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredView throws an exception naming the description string when the id is absent
        // from source, so a layout missing this view fails at binding time instead of leaving a
        // null field.
        View view = finder.findRequiredView(source, R.id.iv_back_my_evaluate,
                "field 'mIvBackMyEvaluate' and method 'onClick'");
        target.mIvBackMyEvaluate = finder.castView(view, R.id.iv_back_my_evaluate,
                "field 'mIvBackMyEvaluate'", ImageView.class);
        this.view = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still
        // pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMyEvaluateTb = finder.findRequiredViewAsType(source, R.id.my_evaluate_tb,
                "field 'mMyEvaluateTb'", Toolbar.class);
        target.mGoodsEvaluateTv = finder.findRequiredViewAsType(source, R.id.goods_evaluate_tv,
                "field 'mGoodsEvaluateTv'", TextView.class);
        View view1 = finder.findRequiredView(source, R.id.tab_goods_evaluate_ll,
                "field 'mTabGoodsEvaluateLl' and method 'onClick'");
        target.mTabGoodsEvaluateLl = finder.castView(view1, R.id.tab_goods_evaluate_ll,
                "field 'mTabGoodsEvaluateLl'", LinearLayout.class);
        this.view1 = view1;
        // This is the same onClick used by the back icon and the other tabs, so the activity must
        // tell them apart by the clicked view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mServerEvaluateTv = finder.findRequiredViewAsType(source, R.id.server_evaluate_tv,
                "field 'mServerEvaluateTv'", TextView.class);
        View view2 = finder.findRequiredView(source, R.id.tab_server_evaluate_ll,
                "field 'mTabServerEvaluateLl' and method 'onClick'");
        target.mTabServerEvaluateLl = finder.castView(view2, R.id.tab_server_evaluate_ll,
                "field 'mTabServerEvaluateLl'", LinearLayout.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Tab labels, the indicator line and the pager are bound without listeners; only the
        // enclosing rows and the back icon receive clicks.
        target.mAnswerTv = finder.findRequiredViewAsType(source, R.id.answer_tv,
                "field 'mAnswerTv'", TextView.class);
        View view3 = finder.findRequiredView(source, R.id.tab_answer_ll,
                "field 'mTabAnswerLl' and method 'onClick'");
        target.mTabAnswerLl = finder.castView(view3, R.id.tab_answer_ll,
                "field 'mTabAnswerLl'", LinearLayout.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTabLineIvEvaluate = finder.findRequiredViewAsType(source, R.id.tab_line_iv_evaluate,
                "field 'mTabLineIvEvaluate'", ImageView.class);
        target.mMyEvaluateVp = finder.findRequiredViewAsType(source, R.id.my_evaluate_vp,
                "field 'mMyEvaluateVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBackMyEvaluate = null;
        target.mMyEvaluateTb = null;
        target.mGoodsEvaluateTv = null;
        target.mTabGoodsEvaluateLl = null;
        target.mServerEvaluateTv = null;
        target.mTabServerEvaluateLl = null;
        target.mAnswerTv = null;
        target.mTabAnswerLl = null;
        target.mTabLineIvEvaluate = null;
        target.mMyEvaluateVp = null;

        // Removing the listeners breaks each anonymous listener's reference to target, so the
        // views no longer keep the activity reachable.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;

        this.target = null;
    }
}
