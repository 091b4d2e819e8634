/*
 * A dialog for entering and redeeming a code. The constructor injects ApiService through a newly
 * built component, inflates dialog_redeem_code, binds its views and sizes the window to its
 * content. viewOnclick drives the flow. The right button checks the length of the trimmed code
 * and, if it has 8 to 16 characters, sends it with the user id on an IO thread and handles the
 * reply on the main thread. A successful reply shrinks the input card away and fades in the
 * success panel with the server's alert text; a failed reply shows the server's info and shakes
 * the content. The know button broadcasts a success intent and dismisses.
 */
package com.xi6666.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.common.UserData;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class RedeemCodeDialog extends Dialog {
    @BindView(R.id.cd_exchange)
    CardView mBgExchange;
    @BindView(R.id.rl_exchange_success)
    RelativeLayout mBgExchangeSucess;
    @BindView(R.id.txt_content)
    TextView mTvContent;
    @BindView(R.id.txt_know)
    TextView mTvKnow;
    /**
     * Must be an Activity, because initView casts it to reach the window manager. Any other
     * context fails with a ClassCastException during construction.
     */
    private Context context;

    @BindView(R.id.et_basedialog_title)
    EditText mEditText;
    @BindView(R.id.txt_error_info)
    TextView mErrorInfo;

    /**
     * Filled in by the inject call in the constructor; viewOnclick relies on it being set before
     * the first click.
     */
    @Inject
    ApiService apiService;

    public RedeemCodeDialog(@NonNull Context context) {
        super(context);
        // Each dialog builds its own AppComponent from the application instance, so every
        // construction repeats this setup.
        AppComponent appComponent= AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        // Injection runs before initView, so apiService is already set by the time any click can
        // reach viewOnclick.
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
        this.context=context;
        initView();
    }

    /**
     * Kept as a field because the failure branch of the redeem reply animates it long after
     * initView returns.
     */
    private View contentView;
    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_redeem_code, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        //获得窗体的属性
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        // An empty BitmapDrawable replaces the default window background, and dialogAnima sets the
        // enter and exit animations.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.dialogAnima);
        WindowManager.LayoutParams wl = window.getAttributes();
        //去除顶部的黑线
        try {
            // If the divider cannot be found, the lookup yields null and the call on it throws.
            // That exception is caught and ignored, so building continues without the divider.
            int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);
            divider.setBackgroundColor(0);
        } catch (Exception e) {
        }
        //设置窗体大小
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes are passed back to the window, which is what applies the
        // wrap-content size.
        getWindow().setAttributes(wl);
    }

    @OnClick(value = {R.id.txt_basedialog_left, R.id.txt_basedialog_right,R.id.txt_know})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.txt_basedialog_left:
                this.dismiss();
                break;
            case R.id.txt_basedialog_right:
                // Trimmed first, so leading and trailing spaces count toward neither length limit
                // and are never sent.
                String redeemCode = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(redeemCode)) {
                    Toast.makeText(context, "请输入正确的兑换码", Toast.LENGTH_SHORT).show();
                } else if (redeemCode.length() < 8) {
                    mErrorInfo.setText("请输入至少8位兑换码");
                    mErrorInfo.setVisibility(View.VISIBLE);
                } else if (redeemCode.length() > 16) {
                    mErrorInfo.setText("兑换码不得超过16位");
                    mErrorInfo.setVisibility(View.VISIBLE);
                } else {
                    // subscribeOn moves the request onto the IO scheduler, and observeOn brings
                    // the callbacks back to the main thread, which the view updates in onNext
                    // require.
                    apiService.exchangeRedeemCode(UserData.getUserId(), redeemCode)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<okhttp3.ResponseBody>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors from the request itself arrive here. Reading or
                                    // parsing problems in the reply are caught inside onNext
                                    // instead.
                                    Toast.makeText(context, "兑换失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(okhttp3.ResponseBody responseBody) {
                                    try {
                                        // string() consumes the response body, so the body can be
                                        // read only this once.
                                        String result = responseBody.string();
                                        JSONObject json = new JSONObject(result);
                                        // The reply must be JSON with a boolean success and an
                                        // info string, plus data.alert on success. A missing key
                                        // throws JSONException and falls into the catch below.
                                        if (json.getBoolean("success")) {
                                            mTvContent.setText(json.getJSONObject("data").getString("alert"));
                                            // Scales the card from full size to zero around its
                                            // centre over 500 ms. Only when the animation ends is
                                            // the card hidden and the success panel faded from
                                            // alpha 0 to 1 over 300 ms.
                                            ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, .5f);
                                            animation.setDuration(500);
                                            mBgExchange.startAnimation(animation);
                                            animation.start();
                                            animation.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation arg0) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation arg0) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animation arg0) {
                                                    mBgExchange.setVisibility(View.GONE);
                                                    mBgExchangeSucess.setVisibility(View.VISIBLE);
                                                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(mBgExchangeSucess, "alpha", 0, 1);
                                                    mObjectAnimator.setDuration(300);
                                                    mObjectAnimator.start();
                                                }
                                            });
                                        } else {
                                            mErrorInfo.setText(json.getString("info"));
                                            mErrorInfo.setVisibility(View.VISIBLE);
                                            // Shakes the content sideways: CycleInterpolator(3)
                                            // swings translationX between plus and minus 20 px
                                            // three times within 200 ms and ends back at 0.
                                            contentView.animate().translationX(20).setDuration(200).setInterpolator(new CycleInterpolator(3));
                                        }
												// Runs after either branch, so the server's info
												// text is toasted on success as well as on failure.
												Toast.makeText(context, json.getString("info"), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "兑换失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
                break;
            case R.id.txt_know:
                // Sends a broadcast with this custom action and result set to "success" before
                // dismissing, so any receiver registered for the action is told the exchange
                // finished.
                Intent intent_code = new Intent("com.xi6666.successful.exchange");
                intent_code.putExtra("result", "success");
                context.sendBroadcast(intent_code);

                this.dismiss();
                break;
        }
    }

}
