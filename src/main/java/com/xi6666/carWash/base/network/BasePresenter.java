package com.xi6666.carWash.base.network;

/*
 * 所有Presenter都要继承的基类
 */

public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;
    /**
     * Holds the presenter's subscriptions, released together in onDestory.
     */
    public RxManager mRxManager = new RxManager();

    /**
     * Joins the view and the model, then lets the presenter start.
     */
    public void setVm(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    protected abstract void onStart();

    public void onDestory() {
        mRxManager.clear();
    }
}
