/*
 * Shows a screen where the user types a password twice and sends it to setPassword for the stored
 * user id. The "flag" extra picks the mode: 0 keeps the session by storing a new derived token
 * from the response and closes the screen, while 1 calls logout, clears UserData, posts a
 * LoginEvent and opens LoginAct so the user logs in again. Both input fields, their eye icons, the
 * close button and a phone link are handled in one click method. apiService is injected by Dagger
 * at the end of onCreate, after the views are bound.
 */
package com.xi6666.login.view;

import okhttp3.ResponseBody;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.LoginEvent;
import com.xi6666.network.ApiService;
import com.xi6666.utils.Md5Utils;
import com.xi6666.view.dialog.CallPhoneDialog;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/***
 *    两种模式,一种是输入密码;另一种是输入新密码, 新密码放在Edittext第一个位置
 */

public class InPutPwdAct extends StatusBarActivity {


    @BindView(R.id.vp_login)
    FrameLayout mVpLogin;
    @BindView(R.id.iv_login_cancle)
    ImageView mIvLoginCancle;

    @BindView(R.id.et_accountlogin_pwd)
    EditText mEtAccountloginPwd;
    @BindView(R.id.iv_look)
    ImageView mIvLook;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.txt_login_title)
    TextView mTxtLoginTitle;
    @BindView(R.id.txt_login_phone)
    TextView mTxtLoginPhone;
    @BindView(R.id.et_accountlogin_state)
    ImageView mEtAccountloginState;
    /**
     * In mode 1 this field holds the first entry of the new password; it is compared with the
     * password field before any request.
     */
    @BindView(R.id.et_accountlogin_account)
    EditText mEtAccountloginAccount;
    private int mode;//输入密码的两种模式：0 输入密码,1,新密码模式

    @Inject
    ApiService apiService;
    /**
     * Both flags start true, so the first press on each eye icon reveals that field.
     */
    private boolean passwordVisible = true;
    private boolean accountVisible = true;

    /**
     * Calls logout with the current id and token; it runs only after a mode 1 password change
     * succeeds, and on a success response ends the session locally and returns the user to the
     * login screen.
     */
    private void onLoginSuccess() {
        apiService.logout(UserData.getUserId(), UserData.getUserToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(InPutPwdAct.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast((Toast) toast);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // getBoolean throws when "success" is missing, which the catch only
                            // prints; a false value shows nothing and keeps the screen open.
                            if (jsonObject.getBoolean("success")) {
                                //成功
                                UserData.cleanUserData();
                                Toast toast = Toast.makeText(InPutPwdAct.this, "密码修改成功,请重新登录!", Toast.LENGTH_SHORT);
                                if (!(toast instanceof Toast)) {
                                    toast.show();
                                } else {
                                    VdsAgent.showToast((Toast) toast);
                                }
                                // UserData is already cleared at this point, so anything reacting
                                // to the event or to LoginAct sees no logged-in user.
                                EventBus.getDefault().post(new LoginEvent("success"));
                                startActivity(new Intent(InPutPwdAct.this, LoginAct.class));
                                // finish() removes this screen, so Back from LoginAct does not
                                // return here.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * number becomes the "flag" extra read in onCreate; values other than 0 and 1 keep the
     * layout's title and make a successful set do nothing further.
     */
    public static void start(Context context, int number) {
        Intent intent = new Intent(context, InPutPwdAct.class);
        intent.putExtra("flag", number);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_put_pwd);
        ButterKnife.bind(this);
        // A missing extra defaults to mode 0.
        mode = getIntent().getIntExtra("flag", 0);
        if (mode == 0) {
            mTxtLoginTitle.setText("输入密码");

        }
        // In mode 1 the account field is reused as the first new-password input and the password
        // field as the repeat.
        if (mode == 1) {
            mTxtLoginTitle.setText("输入新密码");
            mEtAccountloginAccount.setHint("请输入新密码");
            mEtAccountloginPwd.setHint("请在输入一遍新密码");
        }
        SpannableStringBuilder style = new SpannableStringBuilder(mTxtLoginPhone.getText().toString());
        ForegroundColorSpan cc = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.goldC9AA6E));
        // Colors from character index 12 to the end of the phone text, e.g. a 20-character text
        // colors indices 12 to 19; a text shorter than 12 characters makes setSpan throw.
        style.setSpan(cc, 12, mTxtLoginPhone.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtLoginPhone.setText(style);

        //使用Dagger2提供实例
        AppComponent appComponent = AppComponentImpl.builder().
                appModule(new AppModule(BaseApplication.getInstance())).
                networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        // Injection must finish in onCreate because every request in the click handler uses
        // apiService.
        ViewComponentImpl.builder().appComponent(appComponent)
                .build()
                .inject(this);
    }


    @OnClick({R.id.iv_login_cancle, R.id.et_accountlogin_state, R.id.iv_look, R.id.txt_login_phone, R.id.btn_login})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_cancle:
                finish();
                break;
            // Toggles the first field between visible and hidden text, like the password icon
            // below but with its own flag.
            case R.id.iv_look:
                if (accountVisible) {
                    mIvLook.setImageResource(R.drawable.ic_mine_pwd_visible);
                    mEtAccountloginAccount.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvLook.setImageResource(R.drawable.ic_mine_pwd_invisible);
                    mEtAccountloginAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Cursor moves to the end after the input type change so typing continues after
                // the last character.
                Selection.setSelection(mEtAccountloginAccount.getText(), mEtAccountloginAccount.getText().length());
                accountVisible = !accountVisible;
                break;
            case R.id.et_accountlogin_state:
                if (passwordVisible) {
                    mEtAccountloginState.setImageResource(R.drawable.ic_mine_pwd_visible);
                    mEtAccountloginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEtAccountloginState.setImageResource(R.drawable.ic_mine_pwd_invisible);
                    mEtAccountloginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Selection.setSelection(mEtAccountloginPwd.getText(), mEtAccountloginPwd.getText().length());
                passwordVisible = !passwordVisible;
                break;
            // Checks run in order: both fields non-empty after trimming, then equal, then the
            // request; e.g. "abc" and "abc " pass as equal after trim.
            case R.id.btn_login:
                String pwd1 = mEtAccountloginPwd.getText().toString().trim();
                String pwd2 = mEtAccountloginAccount.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2)) {
                    if (TextUtils.equals(pwd1, pwd2)) {
                        // The same value goes out twice, as password and confirmation, for the
                        // stored user id.
                        apiService.setPassword(UserData.getUserId(), pwd1, pwd2)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new rx.Subscriber<ResponseBody>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        Toast toast = Toast.makeText(InPutPwdAct.this, "密码设置失败,请检查网络后重试", Toast.LENGTH_SHORT);
                                        if (!(toast instanceof Toast)) {
                                            toast.show();
                                        } else {
                                            VdsAgent.showToast((Toast) toast);
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        try {
                                            String trim = responseBody.string();
                                            JSONObject jsonObject = new JSONObject(trim);
                                            // A false success shows the server's info text and
                                            // leaves the screen open for another try.
                                            if (jsonObject.getBoolean("success")) {
                                                //成功
                                                if (mode == 0) {
                                                    // Mode 0 keeps the user logged in by replacing the
                                                    // stored token with md5(md5(user_id + salt) +
                                                    // md5(data)), the derivation LoginPresenter uses,
                                                    // built from the token returned in "data".
                                                    UserData.setUserToken(
                                                            Md5Utils.md5(Md5Utils.md5(UserData.getUserId() + "YOUR_TOKEN_SALT") +
                                                                    Md5Utils.md5(jsonObject.getString("data"))
                                                            ));
                                                    finish();
                                                }
                                                if (mode == 1) {
                                                    // Mode 1 continues with logout, so the new password
                                                    // takes effect through a fresh login.
                                                    onLoginSuccess();
                                                }
                                            } else {
                                                Toast toast = Toast.makeText(InPutPwdAct.this, jsonObject.getString("info"), Toast.LENGTH_SHORT);
                                                if (!(toast instanceof Toast)) {
                                                    toast.show();
                                                } else {
                                                    VdsAgent.showToast((Toast) toast);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // Malformed responses are only printed; the user gets
                                            // no feedback.
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } else {
                        Toast toast = Toast.makeText(this, "密码和确认密码必须相同!", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast((Toast) toast);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(this, "密码或者确认密码不能为空!", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                }

                break;
            case R.id.txt_login_phone:
                // Requests CALL_PHONE at runtime; the call dialog opens only when it is granted,
                // otherwise a toast says no permission was given.
                RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE)
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(InPutPwdAct.this);
                                    callPhoneDialog.showCallDialog("400-000-0000");
                                } else {
                                    Toast toast = Toast.makeText(InPutPwdAct.this, "没有给予权限", Toast.LENGTH_SHORT);
                                    if (!(toast instanceof Toast)) {
                                        toast.show();
                                    } else {
                                        VdsAgent.showToast((Toast) toast);
                                    }
                                }
                            }
                        });
                break;
        }
    }
}
