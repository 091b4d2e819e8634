package com.xi6666.login.view;

import okhttp3.ResponseBody;

import android.Manifest;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.SuperFrgm;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.eventbus.LoginTextChangeEvent;
import com.xi6666.eventbus.NewPresenEvent;
import com.xi6666.network.ApiService;
import com.xi6666.view.CountdownButton;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 验证码登陆的碎片. The "type" argument tells the host: 0 login, 1 register, 2 forgotten password.
 * Every change of the phone number is posted as a LoginTextChangeEvent; on the register and
 * password screens the reply to a code request is posted as a NewPresenEvent.
 */
public class PhoneLoginFrgm extends SuperFrgm implements TextWatcher {

    @BindView(R.id.et_phonelogin_phone)
    EditText mEtPhoneloginPhone;
    @BindView(R.id.iv_phoneloging_clean)
    ImageView mIvPhonelogingClean;
    @BindView(R.id.et_phonelogin_yzm)
    EditText mEtPhoneloginYzm;
    @BindView(R.id.btn_phonelogin_getyzm)
    CountdownButton mBtnPhoneloginGetyzm;

    private int type;
    private ApiService apiService;

    /**
     * Fills the code field from the newest inbox message once READ_SMS is granted.
     */
    private final ContentObserver smsObserver = new ContentObserver(new Handler()) {
        // onChange is delivered on the Handler's thread, the one that created this fragment, and
        // fillCodeFromInbox sets the code field from there.
        @Override
        public void onChange(boolean selfChange) {
            fillCodeFromInbox();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragm_login_phone;
    }

    @Override
    protected void initViews() {
        // Without arguments, type stays 0, the login mode.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Every edit of the phone field reaches onTextChanged.
        mEtPhoneloginPhone.addTextChangedListener(this);
        apiService = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build()
                .getApiService();
    }

    public String getPhoneNum() {
        return mEtPhoneloginPhone.getText().toString().trim();
    }

    public String getYzm() {
        return mEtPhoneloginYzm.getText().toString().trim();
    }

    @OnClick({R.id.iv_phoneloging_clean, R.id.btn_phonelogin_getyzm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phoneloging_clean:
                mEtPhoneloginPhone.setText("");
                break;
            case R.id.btn_phonelogin_getyzm:
                // requestEach reports the permission as a Permission object, whether it is granted
                // or refused.
                RxPermissions.getInstance(activity).requestEach(Manifest.permission.READ_SMS)
                        .subscribe(PhoneLoginPermissionAction.create(this));
                break;
        }
    }

    /**
     * The code is sent either way; only a granted READ_SMS lets the code fill itself in.
     */
    void onPermissionResult(Permission permission) {
        if (permission.granted) {
            // Unregistering first keeps repeated presses from leaving the observer registered more
            // than once.
            activity.getContentResolver().unregisterContentObserver(smsObserver);
            activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        }
        // Runs after the permission answer, whether it was granted or not.
        sendCode();
    }

    private void sendCode() {
        // The number is read when the request is made, so it is the field's content at that
        // moment. The request runs on the io scheduler and the reply is handled on the main
        // thread.
        apiService.getMessage(getPhoneNum())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // The server's info is shown for every readable reply, success or not.
                            Toast.makeText(activity, jsonObject.optString("info"), Toast.LENGTH_SHORT).show();
                            // data.is_new: 1 when no account uses this phone yet
                            JSONObject data = jsonObject.optJSONObject("data");
                            // In login mode (type 0), or when the reply has no data, no event is
                            // posted.
                            if (type != 0 && data != null) {
                                EventBus.getDefault().post(new NewPresenEvent(data.optInt("is_new") == 1));
                            }
                        } catch (IOException e) {
                            // A body that cannot be read or parsed is only logged, and the user
                            // sees no message.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void fillCodeFromInbox() {
        // Only the body column is read, newest message first by date.
        Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        // An empty inbox has no first row and leaves the field unchanged.
        if (cursor.moveToFirst()) {
            // The first run of 4 to 6 digits is taken, and a longer run gives its first six. For
            // example, "code 482913 valid" fills "482913", while "12345678" fills "123456".
            Matcher matcher = Pattern.compile("\\d{4,6}").matcher(cursor.getString(0));
            if (matcher.find()) {
                mEtPhoneloginYzm.setText(matcher.group());
            }
        }
        // Reached on every path after the null check, so the cursor is always closed once it
        // exists.
        cursor.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops inbox updates once the fragment is gone.
        activity.getContentResolver().unregisterContentObserver(smsObserver);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw length is posted, spaces included; LoginAct reacts to a length of 11.
        EventBus.getDefault().post(new LoginTextChangeEvent(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
