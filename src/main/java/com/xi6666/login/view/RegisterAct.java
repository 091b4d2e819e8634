/*
 * Screen for phone-number registration (flag 0) and password reset (flag 1). onCreate reads the
 * flag, sets the title, and places a PhoneLoginFrgm for number and code entry in vp_login. It also
 * wires a LoginPresenter to its own Retrofit ApiService. LoginTextChangeEvent posts arrive over
 * EventBus and switch the code button on or off. In registration mode the login button validates
 * the input before calling presenter.login. The LoginView callbacks react to results: showToken
 * moves on to InPutPwdAct, and a NewPresenEvent decides whether the user must register first or
 * log in instead.
 */
package com.xi6666.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.ActivityCollector;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.eventbus.LoginTextChangeEvent;
import com.xi6666.eventbus.NewPresenEvent;
import com.xi6666.login.contract.LoginContract;
import com.xi6666.login.presenter.LoginPresenter;
import com.xi6666.network.ApiService;
import com.xi6666.network.cookie.PersistentCookieJar;
import com.xi6666.network.cookie.cache.SetCookieCache;
import com.xi6666.network.cookie.persistence.SharedPrefsCookiePersistor;
import com.xi6666.view.CountdownButton;
import com.xi6666.view.dialog.CallPhoneDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action1;

public class RegisterAct extends StatusBarActivity implements LoginContract.LoginView {

    @BindView(R.id.vp_login)
    FrameLayout mVpLogin;
    @BindView(R.id.btn_login_yzm)
    CountdownButton mBtnLoginYzm;
    @BindView(R.id.rl_login_yzm)
    RelativeLayout mRlLoginYzm;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.txt_login_phone)
    TextView mTxtLoginPhone;
    @BindView(R.id.iv_login_cancle)
    ImageView mIvLoginCancle;
    @BindView(R.id.txt_login_title)
    TextView mTxtLoginTitle;

    private LoginPresenter presenter;
    private PhoneLoginFrgm phoneFragment;
    /**
     * 0 means registration and 1 means password reset, read from the "flag" extra. Any other value
     * skips every type check below, leaving the title unchanged and the login button inert.
     */
    private int type;

    /**
     * 启动界面
     */
    public static void start(Context context, int type) {
        // The type travels under the "flag" key that onCreate reads back, with 0 used when it is
        // absent.
        Intent intent = new Intent(context, RegisterAct.class);
        intent.putExtra("flag",type);
        context.startActivity(intent);
    }

    private OkHttpClient createHttpClient() {
        // Each call builds a fresh client with connection retry and a 15-second connect timeout.
        return new OkHttpClient.Builder()  //包含了cookie管理，可以内存和文件存储
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this)))
                .build();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void showMessage(String text) {
        // Concatenating with an empty string turns a null text into the word null instead of
        // passing null to makeText.
        Toast.makeText(this, "" + text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCoupons(List<AddOilPopuBean.DataBean.CouponListBean> couponList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToken(String data) {
        // The next screen gets the same type, LoginAct.class is handed to ActivityCollector to
        // finish those activities, and then this screen closes.
        InPutPwdAct.start(this, type);
        ActivityCollector.getInstance().finishActivitiesOf(LoginAct.class);
        finish();
    }

    /**
     * Handles the new-user answer. In reset mode a new user gets a toast and the screen is
     * relaunched with flag 0. In registration mode an existing user is told to log in and the
     * screen closes.
     */
    public void handleNewUserCheck(boolean isNew) {
        if (isNew) {
            if (type == 0) {

            }
            // finish does not end this method, so the toast and the new RegisterAct start still
            // run after it.
            if (type == 1) {
                finish();
                showMessage("您是新用户请先进行注册!");
                start(this, 0);

            }
        } else {
            if (type == 0) {
                showMessage("您不是新用户！,请登录");
                finish();
            }

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(String data) {

    }


    public ApiService createApiService() {
        // Called once from onCreate; the service uses ApiService.BASE_URL, Gson for bodies and
        // RxJava call adapters, over the client from createHttpClient.
        return new Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createHttpClient())
                .build()
                .create(ApiService.class);
    }

    /**
     * Delivered on the main thread, so handleNewUserCheck may call finish and show toasts
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isNewPreson(NewPresenEvent event) {
        boolean isNew = event.isNew();
        handleNewUserCheck(isNew);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // This registration pairs with the unregister in onDestroy; the two @Subscribe methods are
        // its handlers.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Falls back to 0 when the extra is missing, so an Intent built without start opens in
        // registration mode.
        type = getIntent().getIntExtra("flag", 0);
        if (type == 0) {
            mTxtLoginTitle.setText("新用户注册");
        }
        if (type == 1) {
            mTxtLoginTitle.setText("忘记密码");
        }


        SpannableStringBuilder style = new SpannableStringBuilder(mTxtLoginPhone.getText().toString());
        // Colors the text from index 12 to its end; the phone text must have at least 12
        // characters or setSpan throws IndexOutOfBoundsException.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.goldC9AA6E)), 12, mTxtLoginPhone.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textView的前景色
        mTxtLoginPhone.setText(style);
        phoneFragment = new PhoneLoginFrgm();
        Bundle bundle = new Bundle();
        // The fragment gets type plus one: 1 for registration, 2 for reset.
        bundle.putInt("type", type + 1);
        phoneFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.vp_login, phoneFragment).commit();
        // The code button starts disabled until phoneNumChange sees an 11-character number.
        mBtnLoginYzm.setHasBackGround(false);
        mBtnLoginYzm.setEnabled(false);
        // The presenter gets its service and its view inside onCreate, before any click can reach
        // viewOnclick.
        presenter = new LoginPresenter();
        presenter.setApiService(createApiService());
        presenter.setView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the destroyed activity registered and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);

    }

    //监听输入号码变化并作出相应的响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneNumChange(LoginTextChangeEvent num) {
        int length = num.getTextLength();
        // Example: 11 characters enable the button and turn it gold; 10 or 12 disable it and turn
        // it gray.
        if (length == 11) {
            mBtnLoginYzm.setEnabled(true);
            mBtnLoginYzm.setTextColor(getResources().getColor(R.color.goldC9AA6E));
        } else {
            mBtnLoginYzm.setEnabled(false);
            mBtnLoginYzm.setTextColor(getResources().getColor(R.color.gray929292));
        }
    }

    @OnClick({R.id.iv_login_cancle, R.id.btn_login, R.id.btn_login_yzm, R.id.txt_login_phone})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            //返回上一页
            case R.id.iv_login_cancle:
                finish();
                break;
            case R.id.btn_login_yzm:
                presenter.showMessage(phoneFragment.getPhoneNum());
                break;
            case R.id.btn_login:
                if (type == 0) {
                    String phoneNum = phoneFragment.getPhoneNum();
                    String yzm = phoneFragment.getYzm();
                    if (TextUtils.isEmpty(phoneNum)) {
                        showMessage("手机号码不能为空!");
                    } else if (phoneNum.length() != 11) {
                        showMessage("手机号码格式不正确!");
                    } else {
                        // Both phone checks already passed above, so this message appears only
                        // when the code is empty.
                        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(yzm) || phoneNum.length() != 11) {
                            showMessage("验证码不能为空!");
                        } else {
                            presenter.login(phoneNum, yzm);
                        }
                    }
                }

                // Reset mode sends the number and code to login without the empty and length
                // checks of registration mode.
                if (type == 1) {
                    presenter.login(phoneFragment.getPhoneNum(), phoneFragment.getYzm());

                }
                break;
            //拨打电话
            case R.id.txt_login_phone:
                //获取权限提示
                RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // Runs when RxPermissions reports the CALL_PHONE result: granted opens the
                        // call dialog, denied shows a toast.
                        if (granted) {
                            new CallPhoneDialog(RegisterAct.this).showCallDialog("400-0000-000");
                        } else {
                            Toast.makeText(RegisterAct.this, "没有给予权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

}
