/*
 * Click handler for one ServerTypeAdapter2 row: it fixes the adapter and the row position when it
 * is created and, on each click, first hands the click to VdsAgent.onClick and then forwards the
 * position and view to the adapter's onItemClick.
 */
package com.xi6666.ui.store.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ServerTypeClickListener implements View.OnClickListener{
    private final ServerTypeAdapter2 adapter;
    private final int position;

    private ServerTypeClickListener(ServerTypeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ServerTypeAdapter2 adapter, int position) {
        return new ServerTypeClickListener(adapter, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        adapter.onItemClick(position, v);
    }
}
