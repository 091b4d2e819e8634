/*
 * Click handler for one ServerTypeAdapter row: each instance holds the adapter and the position
 * captured when created, and a click passes through VdsAgent.onClick before calling the adapter's
 * notifyItemClick with that position and the view.
 */
package com.xi6666.ui.store.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ServerTypeItemClickListener implements View.OnClickListener {
    private final ServerTypeAdapter adapter;
    private final int position;

    private ServerTypeItemClickListener(ServerTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ServerTypeAdapter adapter, int position) {
        return new ServerTypeItemClickListener(adapter, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        adapter.notifyItemClick(position, v);
    }
}
