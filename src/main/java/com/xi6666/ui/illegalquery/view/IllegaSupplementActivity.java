/*
 * Collects extra owner details for a car and submits them to the server, then closes once the
 * server reports success. initData builds the dependency graph by hand and injects apiService, so
 * the submit handler depends on initData having run first. A submit with any blank field stops at
 * a toast. Otherwise the request runs on an IO thread and its JSON reply is handled on the main
 * thread.
 */
package com.xi6666.ui.illegalquery.view;

import okhttp3.ResponseBody;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.MvpActivity;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.common.UserData;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class IllegaSupplementActivity extends MvpActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_drivenum)
    EditText mEtDrivenum;
    @BindView(R.id.et_phonenum_dengji)
    EditText mEtPhonenumDengji;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Inject
    ApiService apiService;

    private String carNum;

    /**
     * initData reads back the plate passed here, and every submission sends it.
     */
    public static void start(Context context,String carNum){
        Intent intent = new Intent(context, IllegaSupplementActivity.class);
        intent.putExtra("carNum",carNum);
        context.startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illega_supplement;
    }

    @Override
    public String getTitleText() {
        return "补充资料";
    }

    @Override
    public void initData() {
        // A new app component is built for this screen, and both modules get the application
        // instance.
        AppComponent appComponent = AppComponentImpl.builder().appModule(new AppModule(BaseApplication.getInstance())).networkModule(new NetworkModule(BaseApplication.getInstance())).
                build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
        carNum = getIntent().getStringExtra("carNum");
    }

    @OnClick(R.id.btn_submit)
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String userPhone = mEtPhone.getText().toString().trim();
                String userIdcard = mEtDrivenum.getText().toString().trim();
                String userDengji = mEtPhonenumDengji.getText().toString().trim();
                String userAddr = mEtNumber.getText().toString().trim();
                // Each field is trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userIdcard) || TextUtils.isEmpty(userDengji) || TextUtils.isEmpty(userAddr)) {
                    Toast.makeText(this, "请输入正确的资料", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The service takes the phone, the dengji field, the drivenum field and then the
                // number field. Work is subscribed on the IO scheduler and observed on the main
                // thread, so the callbacks below can show toasts and finish the activity.
                apiService.submitSupplementInfo(UserData.getUserId(), carNum,userPhone, userDengji, userIdcard, userAddr).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request lands here, and the fields keep their text so the user
                        // can submit again.
                        Toast.makeText(IllegaSupplementActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A response body can be read only once, so it is copied into a string
                            // before parsing.
                            String result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            // the server's info is shown; on success the screen closes
                            Toast.makeText(IllegaSupplementActivity.this, object.optString("info"), Toast.LENGTH_SHORT).show();
                            // getBoolean throws when success is missing or is not a boolean. The
                            // catch below swallows that exception, and the screen stays open after
                            // the info toast.
                            if (object.getBoolean("success")) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;

        }
    }
}
