/*
 * Click listener that ties a promotion row's position to its adapter. create builds one per bind,
 * and onClick reports the tap to VdsAgent, then forwards the stored position and the view to
 * PromotionAdapter.onItemClick.
 */
package com.xi6666.productdetails.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PromotionClickListener implements View.OnClickListener {

    private final PromotionAdapter adapter;
    private final int position;

    private PromotionClickListener(PromotionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        adapter.onItemClick(position, view);
    }

    /**
     * The constructor is private, so this factory is the only way to build one; callers see only
     * the OnClickListener type.
     */
    public static View.OnClickListener create(PromotionAdapter adapter, int position) {
        return new PromotionClickListener(adapter, position);
    }
}
