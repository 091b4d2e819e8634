/*
 * Inflates its layout once per fragment instance, binds it with ButterKnife and calls initViews,
 * then returns that same root view on each later onCreateView. It keeps the host activity for
 * subclasses and reports lifecycle and visibility changes to the analytics agent.
 */
package com.xi6666.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class SuperFrgm extends Fragment {

    protected Activity activity;
    protected View rootView;
    protected abstract int getLayoutId();
    protected abstract void initViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast, so the fragment must be attached to an Activity host. BaseFrgm
        // relies on this field being set before onCreate.
        activity=(Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根布局只创建一次，复用时先从旧的父布局中移除
        if(rootView==null){
            rootView=inflater.inflate(getLayoutId(),container,false);
            ButterKnife.bind(this,rootView);
            initViews();
        }
        // A view that still has a parent cannot be added to a new container, so a cached root
        // reused after its view was destroyed is first detached from its old parent.
        ViewGroup parent=(ViewGroup)rootView.getParent();
        if(null!=parent){
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}
