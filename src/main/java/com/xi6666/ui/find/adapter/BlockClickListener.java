/*
 * Click listener for one grid tile that remembers the adapter and the tile's bound position. A tap
 * passes the view to VdsAgent.onClick first, then calls the adapter's handleItemClick.
 */
package com.xi6666.ui.find.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BlockClickListener implements View.OnClickListener {

    private final BlockAdapter adapter;
    private final int position;

    private BlockClickListener(BlockAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(BlockAdapter adapter, int position) {
        return new BlockClickListener(adapter, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Uses the position fixed at bind time, not the holder's current position.
        adapter.handleItemClick(position, v);
    }

}
