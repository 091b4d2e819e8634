/*
 * Holds the password-login form: an account field, a password field, a button that clears the
 * account, and an icon that switches the password between hidden and visible text. Callers read
 * the trimmed inputs through getAccount and getPassword.
 */
package com.xi6666.login.view;

import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.app.SuperFrgm;

/**
 * 密码登陆的碎片
 */

public class AccountLoginFrgm extends SuperFrgm {


    /**
     * True means the next toggle reveals the password, so the first press shows plain text.
     */
    private boolean showPassword = true;
    @BindView(R.id.et_accountlogin_account)
    EditText mEtAccountloginAccount;
    @BindView(R.id.et_accountlogin_pwd)
    EditText mEtAccountloginPwd;
    @BindView(R.id.et_accountlogin_clean)
    ImageView mEtAccountloginClean;

    @BindView(R.id.et_accountlogin_state)
    ImageView mIvState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragm_login_account;
    }

    public String getAccount() {
        // Leading and trailing spaces are removed, e.g. " 138 " becomes "138".
        return mEtAccountloginAccount.getText().toString().trim();
    }

    public String getPassword() {
        return mEtAccountloginPwd.getText().toString().trim();
    }

    @Override
    protected void initViews() {


        mIvState.setOnClickListener(AccountLoginClickListener.create(this));
    }

    @OnClick(R.id.et_accountlogin_clean)
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the account field is cleared; the password stays as typed.
        mEtAccountloginAccount.setText("");

    }


    /**
     * 密码变明文,密文
     */
    final void togglePasswordVisibility(View v) {
        if (showPassword) {
            mIvState.setImageResource(R.drawable.ic_mine_pwd_visible);
            mEtAccountloginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mIvState.setImageResource(R.drawable.ic_mine_pwd_invisible);
            mEtAccountloginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the password, since changing the input type can reset the
        // selection.
        Selection.setSelection(mEtAccountloginPwd.getText(), mEtAccountloginPwd.getText().length());
        showPassword = !showPassword;
    }
}
