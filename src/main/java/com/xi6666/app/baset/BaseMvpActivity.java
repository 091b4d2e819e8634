/*
 * Activity base that inflates its layout, binds views, builds its presenter from its generic
 * arguments and attaches a model and itself only when it also implements ToastView. On destroy it
 * clears the presenter's Rx events.
 */
package com.xi6666.app.baset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.app.StatusBarActivity;

/**
 * 带presenter和model泛型的Activity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter2, M extends BaseModel2> extends StatusBarActivity {

    public P presenter;

    private Toast toast;

    /**
     * Keeps one Toast per activity and swaps its text, so later calls reuse it instead of making
     * new toasts.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        VdsAgent.showToast(toast);
    }
    public abstract int getLayoutId();
    public abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // Must follow setContentView so bound views exist; initViews runs last, after binding and
        // presenter setup.
        ButterKnife.bind(this);
        // 根据泛型参数创建presenter，model只在关联时创建
        presenter = (P) TypeUtils.getGenericInstance(this, 0);
        if (this instanceof ToastView) {
            presenter.attach(TypeUtils.getGenericInstance(this, 1), this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }
}
