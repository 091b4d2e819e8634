/*
 * Sends user-action, data and log reports to the server through an injected ApiService, each on an
 * io thread with results observed on the main thread. The constructor must run first: it builds
 * the app and view components and injects apiService, which every report method dereferences.
 * reportBuriedPoint also asks for the phone-state permission to fill the shared deviceId field,
 * and reads the channel name from manifest meta-data before sending. Responses are only logged or
 * dropped, and no report method returns a result to its caller.
 */
package com.xi6666.common;

import okhttp3.ResponseBody;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.network.ApiService;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.utils.LogUtil;

import java.io.IOException;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;

public class BuriedPointReporter {
    @Inject
    ApiService apiService;
    /**
     * Captured once from BaseApplication when the object is created, and then used for
     * permissions, system services and manifest lookups.
     */
    private final Context context = BaseApplication.getContext();
    /**
     * Null until the permission callback in requestPhoneState runs; after that it holds the id
     * from TelephonyManager, or an empty string when the permission is refused.
     */
    private String deviceId;

    /**
     * Builds a fresh AppComponent on every construction, then injects through a ViewComponent so
     * that apiService gets filled before any report call.
     */
    public BuriedPointReporter() {
        AppComponent component = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    /**
     * deviceId is written only inside the subscriber callback, whenever RxPermissions emits the
     * permission result.
     */
    private void requestPhoneState() {
        RxPermissions obs = RxPermissions.getInstance(context);
        obs.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE));
                    deviceId = telephonyManager.getDeviceId();
                } else {
                    // On refusal the id becomes an empty string rather than staying null, and a
                    // toast tells the user the permission was not given.
                    deviceId = "";
                    VdsAgent.showToast(Toast.makeText(context, "没有给予权限", Toast.LENGTH_SHORT));
                }
            }
        });
    }

    /**
     * Returns null for a null context or empty key, when there is no meta-data bundle, when the
     * key is absent or not a string, and when the package lookup fails.
     */
    public String getMetaData(Context context, String key) {
        String value = null;
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    value = applicationInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, so the method falls through and returns null.
            e.printStackTrace();
        }
        return value;
    }

    // 发送用户行为到服务器
    public void reportBuriedPoint(String action, String content) {
        // Triggers the permission request before deviceId is read below; the value sent is
        // whatever the field holds when the request line runs.
        requestPhoneState();
        String umeng_channel = getMetaData(context, "UMENG_CHANNEL");
        // Two channel codes are swapped for display names before sending, e.g. "jrtt" becomes
        // 今日头条; any other value, including null, is sent unchanged.
        if (TextUtils.equals("jrtt", umeng_channel)) {
            umeng_channel = "今日头条";
        }
        if (TextUtils.equals("baidu", umeng_channel)) {
            umeng_channel = "百度应用渠道";
        }
        // Sends user id, action, content, channel, app version, device id and the fixed platform
        // string; onNext ignores the body and errors are only logged.
        apiService.reportBuriedPoint(UserData.getUserId(), action, content, umeng_channel,
                AppInstallChecker.getAppVersion(context), deviceId, "Android")
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("BuriedPoint", "error--->" + e.toString());
            }
        });
    }


    /**
     * Logs the three fields, then posts them together with the platform "android" and the current
     * user id; the reply body is read as a string and logged.
     */
    public void reportData(String data_sn, String data_name, String data_remark) {
        LogUtil.log("BuriedPoint", "data_sn--->" + data_sn + "\ndata_name--->" + data_name + "\ndata_remark--->" + data_remark);
        apiService.reportData(data_sn, data_name, data_remark,
                "android", UserData.getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it can only be read this once.
                            LogUtil.log("BuriedPoint", "string--->" + responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("BuriedPoint", "error--->" + e.toString());
                    }
                });
    }

    /**
     * Unlike the other reports, the user id comes from the caller instead of UserData.
     */
    public void reportLog(String user_id, String log_type, String log_info) {
        LogUtil.log("BuriedPoint", "user_id--->" + user_id +
                "\nlog_type--->" + log_type + "\nlog_info--->" + log_info);
        apiService.reportLog(user_id, log_type, log_info).
                subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            LogUtil.log("BuriedPoint", "bannerString--->" + responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Left empty, so failures of this call are neither logged nor shown.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
