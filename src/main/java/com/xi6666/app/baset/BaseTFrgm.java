/*
 * Fragment base whose initViews builds presenter and model from the generic arguments via
 * TypeUtils. It attaches both to the presenter only when the fragment implements ToastView, then
 * calls initData.
 */
package com.xi6666.app.baset;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.app.SuperFrgm;

/**
 * 带presenter和model泛型的Fragment基类
 */
public abstract class BaseTFrgm<P extends BasePresenter2, M extends BaseModel2> extends SuperFrgm {

    public P presenter;

    public M model;

    public Toast toast;

    /**
     * Builds one Toast on the host activity and replaces its text on later calls.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        VdsAgent.showToast(toast);
    }

    @Override
    protected void initViews() {
        // 根据泛型参数创建presenter和model
        presenter = (P) TypeUtils.getGenericInstance(this, 0);
        model = (M) TypeUtils.getGenericInstance(this, 1);
        if (this instanceof ToastView) {
            presenter.attach(model, this);
        }
        initData();
    }

    protected abstract void initData();

}
