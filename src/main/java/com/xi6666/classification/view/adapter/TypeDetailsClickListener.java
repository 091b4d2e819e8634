/*
 * Forwards a tap on one type-details row to the adapter's click animation, along with the row's
 * view holder and data item. The constructor is private, so instances come only from create.
 * onClick first reports the click to VdsAgent, then calls playClickAnimation with the stored
 * holder and bean and the clicked view.
 */
package com.xi6666.classification.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

final class TypeDetailsClickListener implements View.OnClickListener {
    private final TypeDetailsAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final BrandDetailsBean.DataBean.ListBean bean;

    private TypeDetailsClickListener(TypeDetailsAdapter adapter, RecyclerView.ViewHolder holder, BrandDetailsBean.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(TypeDetailsAdapter adapter,
                                              RecyclerView.ViewHolder holder , BrandDetailsBean.DataBean.ListBean bean) {
        return new TypeDetailsClickListener(adapter, holder, bean);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        adapter.playClickAnimation(holder, bean, view);
    }
}
