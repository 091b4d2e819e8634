/*
 * Binds its views with Butter Knife and registers on the EventBus in onCreate, then builds the two
 * pages and the presenter by hand from the app component. The code page posts the phone length as
 * a LoginTextChangeEvent, which phoneNumChange turns into the state of the code button. The login
 * button checks the fields of whichever page is current and passes the phone and the secret to
 * presenter.login. The presenter answers through the LoginView calls, and onLoginSuccess posts a
 * LoginEvent and closes the screen.
 */
package com.xi6666.login.view;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.eventbus.LoginEvent;
import com.xi6666.eventbus.LoginTextChangeEvent;
import com.xi6666.login.adapter.FragmentAdapter;
import com.xi6666.login.contract.LoginContract;
import com.xi6666.login.presenter.LoginPresenter;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.view.CountdownButton;
import com.xi6666.view.dialog.CallPhoneDialog;
import com.xi6666.view.dialog.PromotionDialogAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Login screen. Page 0 of the pager logs in with phone and password, page 1 with phone and SMS
 * code; the two tab texts switch pages. Other screens open it with no extras as their login gate.
 */
public class LoginAct extends StatusBarActivity implements LoginContract.LoginView, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_login_cancle)
    ImageView mIvLoginCancle;
    @BindView(R.id.txt_login_title)
    TextView mTxtLoginTitle;
    @BindView(R.id.vp_login)
    ViewPager mVpLogin;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.txt_login_state)
    TextView mTxtLoginState;
    @BindView(R.id.txt_login_phone)
    TextView mTxtLoginPhone;
    @BindView(R.id.rl_login_yzm)
    RelativeLayout mLayoutYzm;
    @BindView(R.id.btn_login_yzm)
    CountdownButton mCountdownButton;
    @BindView(R.id.txt_register)
    TextView mTxtRegister;
    @BindView(R.id.txt_pwd_forget)
    TextView mTxtPwdForget;
    @BindView(R.id.rl_register)
    RelativeLayout mRlRegister;

    private LoginPresenter presenter;
    private AccountLoginFrgm accountFragment;
    private PhoneLoginFrgm phoneFragment;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered here so phoneNumChange receives the phone-length events of the code page.
        EventBus.getDefault().register(this);
        SpannableStringBuilder style = new SpannableStringBuilder(mTxtLoginPhone.getText().toString());
        // Colors the text gold from index 12 to its end; the text must be at least 12 characters
        // long, or setSpan throws.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.goldC9AA6E)), 12, mTxtLoginPhone.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtLoginPhone.setText(style);

        accountFragment = new AccountLoginFrgm();
        phoneFragment = new PhoneLoginFrgm();
        Bundle bundle = new Bundle();
        // Type 0 puts the page in login mode, so it posts no NewPresenEvent after a code request.
        bundle.putInt("type", 0);
        phoneFragment.setArguments(bundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(accountFragment);
        fragments.add(phoneFragment);
        // The list order fixes the pager positions: 0 is the password page and 1 the code page,
        // which onPageSelected and the login button rely on.
        mVpLogin.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        mVpLogin.addOnPageChangeListener(this);
        // The code button starts disabled until phoneNumChange receives a length of 11.
        mCountdownButton.setHasBackGround(false);
        mCountdownButton.setEnabled(false);
        // Called by hand because adding the listener does not report the page already shown;
        // without it the tabs and the register row would keep their layout state.
        onPageSelected(0);

        presenter = new LoginPresenter();
        // The presenter gets its ApiService before setView, and both are in place before any click
        // can reach it.
        presenter.setApiService(AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build()
                .getApiService());
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still open, so it is not left attached to the closing
        // window.
        hideLoading();
    }

    /**
     * Tabs: the title text is the password page, the state text the code page; the register row
     * shows on the page that uses it (the code page has its own code button).
     */
    @Override
    public void onPageSelected(int position) {
        mTxtLoginTitle.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.goldC9AA6E : R.color.gray929292));
        mTxtLoginState.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.goldC9AA6E : R.color.gray929292));
        mRlRegister.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //监听输入号码变化: 11位时才能获取验证码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneNumChange(LoginTextChangeEvent num) {
        // Only exactly 11 enables the button; 10 or 12 characters keep it disabled and gray.
        boolean complete = num.getTextLength() == 11;
        mCountdownButton.setEnabled(complete);
        mCountdownButton.setTextColor(ContextCompat.getColor(this, complete ? R.color.goldC9AA6E : R.color.gray929292));
    }

    @OnClick({R.id.iv_login_cancle, R.id.txt_login_title, R.id.btn_login, R.id.txt_login_state, R.id.txt_login_phone, R.id.btn_login_yzm, R.id.txt_register, R.id.txt_pwd_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_cancle:
                finish();
                break;
            case R.id.txt_login_title:
                mVpLogin.setCurrentItem(0);
                break;
            case R.id.txt_login_state:
                mVpLogin.setCurrentItem(1);
                break;
            case R.id.btn_login_yzm:
                // Passes the trimmed number from the code page, as getPhoneNum returns it.
                presenter.showMessage(phoneFragment.getPhoneNum());
                break;
            case R.id.btn_login:
                // The current page chooses both the fields and the message shown when the secret
                // is empty.
                if (mVpLogin.getCurrentItem() == 0) {
                    login(accountFragment.getAccount(), accountFragment.getPassword(), "密码不能为空!");
                } else {
                    login(phoneFragment.getPhoneNum(), phoneFragment.getYzm(), "验证码不能为空!");
                }
                break;
            case R.id.txt_register:
                RegisterAct.start(this, 0);
                break;
            case R.id.txt_pwd_forget:
                RegisterAct.start(this, 1);
                break;
            case R.id.txt_login_phone:
                // The call dialog opens only once CALL_PHONE is granted; a refusal only shows a
                // toast.
                RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            new CallPhoneDialog(LoginAct.this).showCallDialog("400-0000-000");
                        } else {
                            Toast.makeText(LoginAct.this, "没有给予权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    private void login(String phone, String secret, String secretMissing) {
        // The checks run in order and stop at the first failure: an empty phone, then a length
        // other than 11 (for example 10 digits), then an empty password or code. Only when all of
        // them pass does the presenter get the request.
        if (TextUtils.isEmpty(phone)) {
            showMessage("手机号码不能为空!");
        } else if (phone.length() != 11) {
            showMessage("手机号码格式不正确!");
        } else if (TextUtils.isEmpty(secret)) {
            showMessage(secretMissing);
        } else {
            presenter.login(phone, secret);
        }
    }

    @Override
    public void showCoupons(List<AddOilPopuBean.DataBean.CouponListBean> coupon_list) {
        // The coupon list is not passed on; PromotionDialogAct is only started.
        PromotionDialogAct.start(this);
    }

    @Override
    public void showData(String result) {

    }

    @Override
    public void showMessage(String result) {
        // Prefixing "" turns a null result into the text "null" instead of failing.
        Toast.makeText(this, "" + result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // The reference is cleared after dismissing, so a second call, such as the one in
        // onDestroy, does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The session is saved by the presenter; screens waiting for a login reload on the event.
     */
    @Override
    public void onLoginSuccess() {
        EventBus.getDefault().post(new LoginEvent("success"));
        finish();
    }

    @Override
    public void showToken(String token) {

    }
}
