/*
 * Hands a tap on a brand item back to the brand adapter, together with the item's position. The
 * constructor is private, so create is the only way to build one. onClick reports the click to
 * VdsAgent before calling onItemClick with the stored position and the clicked view.
 */
package com.xi6666.classification.view.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BrandClickListener implements View.OnClickListener {
    private final ItemServiceClassificationBrandView.BrandAdapter adapter;
    private final int position;

    private BrandClickListener(ItemServiceClassificationBrandView.BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ItemServiceClassificationBrandView.BrandAdapter adapter,
                                              int position) {
        return new BrandClickListener(adapter, position);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        adapter.onItemClick(position, view);
    }
}
