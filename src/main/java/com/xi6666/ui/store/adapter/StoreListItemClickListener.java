/*
 * Click handler for one StoreListAdapter row: it keeps the adapter and the position captured at
 * bind time, and each click goes first to VdsAgent.onClick and then to the adapter's onItemClick
 * with that position and the view.
 */
package com.xi6666.ui.store.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreListItemClickListener implements View.OnClickListener {
    private final StoreListAdapter adapter;
    private final int position;

    private StoreListItemClickListener(StoreListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(StoreListAdapter adapter, int position) {
        return new StoreListItemClickListener(adapter, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        adapter.onItemClick(position, v);
    }
}
