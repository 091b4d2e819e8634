/*
 * Holds a page's model, view and context plus an RxManager; attach sets model and view, and
 * onDetach clears the RxManager's events.
 */
package com.xi6666.app.baset;

import android.content.Context;

import com.xi6666.carWash.base.network.RxManager;

/**
 * Presenter层，连通Model和View
 */
public abstract class BasePresenter2<M, V> {

    public M model;
    public V view;
    public Context context;
    public RxManager rxManager = new RxManager();//用于页面生命周期结束后，清理RX事件。

    public void onDetach(){

        rxManager.clear();
    }

    /**
     * model和view的关联
     * @param model
     * @param view
     */
    public  void attach(M model,V view){
        this.model = model;
        this.view = view;

    }
}
