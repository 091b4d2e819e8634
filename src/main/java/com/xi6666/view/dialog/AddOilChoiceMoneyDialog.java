/*
 * Dialog where the user types a fuel recharge amount. Confirm checks that the text is non-empty
 * and a multiple of 100, then sends it through the injected ApiService. If the JSON reply has a
 * true success flag, it posts an AddOilChangeMoneyEvent with that amount and closes; cancel posts
 * the event with "0" and closes. The constructor injects apiService first and then inflates and
 * binds the layout, so clicks can reach the network. Validation failures, server messages and
 * network failures appear as toasts and leave the dialog open.
 */
package com.xi6666.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.AddOilChangeMoneyEvent;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;

public class AddOilChoiceMoneyDialog extends Dialog {

    @BindView(R.id.txt_basedialog_left)
    TextView mTxtBasedialogLeft;
    @BindView(R.id.txt_basedialog_right)
    TextView mTxtBasedialogRight;
    @BindView(R.id.et_basedialog_title)
    EditText mEtBasedialogTitle;
    /**
     * Filled by the component injection in the constructor and null before it.
     */
    @Inject
    ApiService apiService;
    /**
     * Must be an Activity, since initView casts it to reach the window manager.
     */
    private Context context;

    public AddOilChoiceMoneyDialog(@NonNull Context context) {
        super(context);
        // Each dialog builds a new app component, with modules made from the application instance
        // rather than from the given context.
        AppComponent appComponent = AppComponentImpl
                .builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Set before initView, which inflates with this context and casts it.
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_add_oil_money, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = this.getWindow();
        // An empty drawable replaces the default window background, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.dialogAnima);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Where the platform has no title divider, the lookup yields null and the exception is
        // swallowed, so setup continues either way.
        try {
            int titleDividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View titleDivider = findViewById(titleDividerId);
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
        // Sizes the window to its content; setAttributes applies the changed parameters back to
        // the window.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.txt_basedialog_left, R.id.txt_basedialog_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.txt_basedialog_left:
                // "0" tells subscribers that no amount was chosen.
                EventBus.getDefault().post(new AddOilChangeMoneyEvent("0"));
                // 点击取消
                dismiss();
                break;
            case R.id.txt_basedialog_right:
                // 点击确定
                if (TextUtils.isEmpty(mEtBasedialogTitle.getText().toString())) {
                    Toast toast = Toast.makeText(context, "请输入正确的充值金额!", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else {
                    // For example, "250" leaves remainder 50 and is rejected, while "300" passes.
                    if (Integer.parseInt(mEtBasedialogTitle.getText().toString()) % 100 != 0) {
                        Toast toast = Toast.makeText(context, "请输入100的倍数", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    } else {
                        // Captured as final so the callback reports exactly the amount that was
                        // sent, even if the field is edited in the meantime.
                        final String amount = mEtBasedialogTitle.getText().toString();
                        // The request runs on the io scheduler and the callbacks on the main
                        // thread, where toasts and dismiss are allowed.
                        apiService.addOilChangeMoney(UserData.getUserId(), UserData.getUserToken(), amount)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(new Subscriber<okhttp3.ResponseBody>() {
                                    @Override
                                    public void onNext(okhttp3.ResponseBody responseBody) {
                                        try {
                                            // The reply is read as text and parsed. A missing
                                            // "success" or "info" key, or malformed JSON, lands in
                                            // the catch, which only prints the trace and leaves
                                            // the dialog open.
                                            String json = responseBody.string();
                                            JSONObject object = new JSONObject(json);
                                            if (object.getBoolean("success")) {
                                                // The amount posted is the one that was sent in the
                                                // request.
                                                EventBus.getDefault().post(new AddOilChangeMoneyEvent(amount));
                                                dismiss();
                                            } else {
                                                Toast toast = Toast.makeText(context, object.getString("info"), Toast.LENGTH_SHORT);
                                                if (!(toast instanceof Toast)) {
                                                    toast.show();
                                                } else {
                                                    VdsAgent.showToast(toast);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast toast = Toast.makeText(context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT);
                                        if (!(toast instanceof Toast)) {
                                            toast.show();
                                        } else {
                                            VdsAgent.showToast(toast);
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }
}
