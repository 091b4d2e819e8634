/*
 * Binds six typed child views and one plain View of a StoreDetailsEvaluateView into its fields,
 * and wires two click handlers: one view calls onMoreClick and another calls onDetailsClick. The
 * two clickable views are also kept in private fields so that unbind can remove their listeners.
 * unbind clears the seven target fields, both listeners and the target, and throws if it is called
 * again.
 */
package com.xi6666.store.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxNotView;

public class StoreDetailsEvaluateViewUnbinder<T extends StoreDetailsEvaluateView> implements Unbinder {
    protected T target;

    private View moreView;
    private View detailsView;

    public StoreDetailsEvaluateViewUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mEvaluateRv = finder.findRequiredViewAsType(source, R.id.store_details_evaluate_rv, "field 'mEvaluateRv'", RecyclerView.class);
        target.mEvaluteNumTv = finder.findRequiredViewAsType(source, R.id.store_details_evaluate_num_tv, "field 'mEvaluteNumTv'", TextView.class);
        target.mEvaluateStarEb = finder.findRequiredViewAsType(source, R.id.store_details_evaluate_star_eb, "field 'mEvaluateStarEb'", EvaluateBar.class);
        target.mEvaluateStarTv = finder.findRequiredViewAsType(source, R.id.store_details_evaluate_star_tv, "field 'mEvaluateStarTv'", TextView.class);
        // This view is both stored on the target and given a listener, so it is found with the
        // untyped lookup and the field receives a plain View with no cast.
        moreView = finder.findRequiredView(source, R.id.view_store_details_evaluate_more_tv, "field 'mMoreTv' and method 'onMoreClick'");
        target.mMoreTv = moreView;
        // Both listeners capture the final target and pass the clicked View on unchanged, without
        // castParam, because the handlers accept a View as it is.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick(p0);
            }
        });
        target.mCxxNotView = finder.findRequiredViewAsType(source, R.id.store_details_not_tv, "field 'mCxxNotView'", CxxNotView.class);
        target.mEvaluateNotTv = finder.findRequiredViewAsType(source, R.id.store_details_evaluate_not_tv, "field 'mEvaluateNotTv'", TextView.class);
        // This view has no target field; only this unbinder's detailsView holds it, so unbind
        // reaches it here and not through the target.
        detailsView =
                finder.findRequiredView(source, R.id.view_store_details_evaluate_details_rl, "method 'onDetailsClick'");
        detailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDetailsClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEvaluateRv = null;
        target.mEvaluteNumTv = null;
        target.mEvaluateStarEb = null;
        target.mEvaluateStarTv = null;
        target.mMoreTv = null;
        target.mCxxNotView = null;
        target.mEvaluateNotTv = null;

        // Each listener still refers to target, so removing them is what stops the views from
        // holding it.
        moreView.setOnClickListener(null);
        moreView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;

        this.target = null;
    }
}
