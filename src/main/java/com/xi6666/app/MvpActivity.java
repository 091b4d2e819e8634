/*
 * Creates the presenter from the activity's type arguments in onCreate, after the layout is set
 * and views are bound, then calls initData so the subclass can use both. The presenter is detached
 * in onDestroy.
 */
package com.xi6666.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.app.baset.TypeUtils;

/**
 * 主要用于自动创建p和m
 * @param <P>
 * @param <M>
 */
public abstract class MvpActivity<P extends BasePresenter2, M extends BaseModel2> extends ToolbarActivity {
    public P presenter;
    private Toast toast;


    /**
     * 复用同一个Toast显示消息
     * @param message
     */
    public void showToast(String message) {
        // A single Toast is reused, so a new message replaces the text of the toast already shown
        // instead of queueing another one.
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        VdsAgent.showToast(toast);
    }

    /**
     * 动态加载view
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件和数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        //创建presenter
        presenter= (P) TypeUtils.getGenericInstance(this, 0);
        // The presenter is attached, with the instance for the second type argument and this
        // activity, only when the activity implements ToastView; otherwise it stays unattached.
        if(this instanceof ToastView){
            presenter.attach(TypeUtils.getGenericInstance(this,1),this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.onDetach();
        }
    }
}
