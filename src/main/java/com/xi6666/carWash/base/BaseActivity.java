/*
 * Base for activities: onCreate makes the status bar translucent on API 19+, sets the layout from
 * getLayoutId and then calls initView, so subclasses supply both. It also keeps one reusable Toast
 * and one lazily built wait dialog, and checkLogin sends users without a stored id and token to
 * the login screen.
 */
package com.xi6666.carWash.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.app.SwipeBackActivity;
import com.xi6666.common.UserData;
import com.xi6666.login.view.LoginAct;
import com.xi6666.view.dialog.WaitDialogFactory;

public abstract class BaseActivity extends SwipeBackActivity {

    private Dialog loadingDialog;
    public Toast toast;

    /**
     * Reusing one Toast means a new message replaces the text of the current one instead of
     * queueing behind it.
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

    public abstract void initView();

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }


    /**
     * The dialog is built once from WaitDialogFactory and reused by every later call.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialogFactory().createWaitDialog(getContext());
        }
        VdsAgent.showDialog(loadingDialog);
    }

    public void hideLoading() {
        // Creates the dialog if needed, so dismiss() works even before any showLoading.
        if (loadingDialog == null) {
            loadingDialog = new WaitDialogFactory().createWaitDialog(getContext());
        }
        loadingDialog.dismiss();
    }

    public boolean checkLogin() {
        boolean isLogin;
        // Both the user id and the token must be non-empty; either one null or empty counts as
        // logged out.
        isLogin = !TextUtils.isEmpty(UserData.getUserId()) && !TextUtils.isEmpty(UserData.getUserToken());
        if (!isLogin) {
            startActivity(new Intent(this, LoginAct.class));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // Adds the translucent status flag to the window attributes before setContentView
            // runs.
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

        if (getLayoutId() == 0) {
            // A 0 layout id only triggers a warning toast; setContentView below still runs with
            // it.
            showToast("布局异常,请查看布局Id");
        }

        setContentView(getLayoutId());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
