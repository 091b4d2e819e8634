/*
 * Base for fragments that pair a presenter P with a model M. When initViews runs, both are created
 * through TypeUtils, the presenter is wired to this fragment and the model if the fragment is a
 * BaseView, and initViews2 then hands over to the subclass. It also offers a shared Toast, a
 * reusable wait dialog, a login check, and cleanup of the presenter and dialog in onDestroy.
 */
package com.xi6666.carWash.base;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.app.baset.TypeUtils;
import com.xi6666.app.SuperFrgm;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.common.UserData;
import com.xi6666.login.view.LoginAct;
import com.xi6666.view.dialog.WaitDialogFactory;

/**
 * Frgm父类
 */
public abstract class BaseFrgm<P extends BasePresenter, M extends BaseModel> extends SuperFrgm {
    /**
     * Subclass setup hook, called after presenter and model exist.
     */
    protected abstract void initViews2();

    private Dialog loadingDialog;
    private Toast toast;
    public P presenter;
    public M model;

    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        VdsAgent.showToast(toast);
    }


    public Fragment getFragment() {
        return this;
    }


    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialogFactory().createWaitDialog(getContext());
        }
        VdsAgent.showDialog(loadingDialog);
    }

    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialogFactory().createWaitDialog(getContext());
        }
        // hide() keeps the dialog for the next showLoading; onDestroy dismisses it for good.
        loadingDialog.hide();
    }


    @Override
    protected void initViews() {
        // Index 0 feeds presenter and index 1 feeds model, each cast unchecked to P and M.
        presenter = (P) TypeUtils.getGenericInstance(this, 0);
        model = (M) TypeUtils.getGenericInstance(this, 1);
        // If this fragment is not a BaseView, setVm is skipped and the presenter is never given
        // this view or the model.
        if (this instanceof BaseView) {
            presenter.setVm(this, model);
        }
        initViews2();
    }

    public boolean checkLogin() {
        boolean isLogin;
        isLogin = !TextUtils.isEmpty(UserData.getUserId()) && !TextUtils.isEmpty(UserData.getUserToken());
        if (!isLogin) {
            startActivity(new Intent(getActivity(), LoginAct.class));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because presenter stays null until initViews runs.
        if (presenter != null) {
            presenter.onDestory();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
