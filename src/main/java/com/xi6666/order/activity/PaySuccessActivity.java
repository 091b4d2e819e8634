/*
 * Shows the payment-success page for the order whose number comes in the "order_sn" extra. On
 * creation it subscribes to the default EventBus and may ask the presenter to report the payment.
 * The @Subscribe handlers then react on the main thread: a success bean updates the label, a share
 * bean opens the share dialog, and a share-result event posts that result back. A red-packet
 * dialog calls the open-packet API directly and parses its JSON by hand. Leaving by back, by the
 * done button or by login always goes to the order list.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.NewCustome.bean.NewCustomShareBean;
import com.xi6666.NewCustome.bean.PayNewCustomSuccessBean;
import com.xi6666.NewCustome.presenter.NewCustomPresenter;
import com.xi6666.R;
import com.xi6666.common.AppConstants;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.NewCustomEvent;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaySuccessActivity extends BaseToolbarActivity {
    /**
     * Order number from the starting intent; it is recorded for sharing and sent with the
     * red-packet request, and is null when the extra is missing.
     */
    private String orderSn;
    private NewCustomPresenter presenter;
    private ShareDialog shareHelper;
    private String userId;
    private String userToken;
    /**
     * One reused Toast, so a new message replaces the shown text instead of queuing another toast.
     */
    private Toast toast;
    private Dialog loadingDialog;
    @BindView(R.id.txt)
    TextView mTxt;
    @BindView(R.id.activity_pay_success)
    RelativeLayout mActivityPaySuccess;
    @BindView(R.id.tv_fen_dan_desc)
    TextView mTvFenDanDesc;
    @BindView(R.id.pay_success_share)
    Button pay_success_shareButt;
    @BindView(R.id.btn_pay_done)
    Button mBtnPayDone;
    @BindView(R.id.iv_cha_red_package)
    ImageView mIvChaRedPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Registering must come before any request is made so the result events are not missed; it
        // is undone in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        orderSn = getIntent().getStringExtra("order_sn");
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        if (presenter == null)
            presenter = NewCustomPresenter.getInstance();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Runs after presenter, userId and userToken are set, since the request uses all three.
        reportPendingPayment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity no longer receives
        // events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, MyOrderListActivity.class));
        finish();
    }

    /**
     * 判断是否调用支付接口
     */
    private void reportPendingPayment() {
        // The static flag is cleared before the call, so each time it is set the payment is
        // reported once, even if this activity is created again.
        if (AppConstants.payCustomPending) {
            AppConstants.payCustomPending = false;
            presenter.payCustom(userId, userToken);
        }
    }

    /**
     * 用来显示toast
     * @param content
     */
    public void showToast(String content) {
        // The first call creates the toast; later calls only change its text and show it again.
        if (toast == null)
            toast = Toast.makeText(PaySuccessActivity.this, content, Toast.LENGTH_SHORT);
        else
            toast.setText(content);
        toast.show();
    }

    @Override
    public String getTitleText() {
        return "支付成功";
    }

    /**
     * 得到新客支付成功后的分享结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewCustomPayShare(NewCustomEvent result) {
        // Sends the share result with the current user id and token read fresh from UserData.
        presenter.postShareResult(UserData.getUserId(), UserData.getUserToken());
    }

    /**
     * 获得分享信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewCustomShare(NewCustomShareBean desc) {
        // A null bean only toasts a network error; otherwise the nested data supplies the link,
        // title, text and image path for the share dialog.
        if (desc == null) showToast("网络错误");
        else {
            shareHelper = new ShareDialog(PaySuccessActivity.this, desc.data.data.setSiteUrl
                    , desc.data.data.setTitle, desc.data.data.setText, desc.data.data.imagePath);
            if (shareHelper == null) {
                showToast("分享失败");
            } else {
                // Before the dialog opens, static state records that a share is in progress and
                // for which order.
                AppConstants.newCustomShare = true;
                AppConstants.pendingShareOrder = orderSn;
                shareHelper.showShare();
            }

        }
    }

    /**
     * 获得支付成功的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessData(PayNewCustomSuccessBean success) {
        // A blank bean (success false) means the request failed; otherwise the server text
        // replaces the label.
        if (success.success)
        mTxt.setText(success.data);
        else showToast("网络错误");
    }
    /**
     * Like the done button, back leads to the order list and closes this page.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MyOrderListActivity.class));
        finish();
    }

    /**
     * One handler serves three views: the red-packet image opens its dialog, done goes to the
     * order list, and share asks the presenter for share info.
     */
    @OnClick({R.id.iv_cha_red_package,R.id.btn_pay_done,R.id.pay_success_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cha_red_package:
                showRedPackageDialog();
                break;
            case R.id.btn_pay_done:
                startActivity(new Intent(this, MyOrderListActivity.class));
                finish();
                break;
            case R.id.pay_success_share:
                presenter.loadShareInfo(UserData.getUserId(), UserData.getUserToken());
                break;

        }
    }

    /**
     * 显示红包对话框
     */
    private void showRedPackageDialog(){
        // Uses a translucent dialog style; the custom layout replaces the dialog content, and its
        // close image dismisses the dialog.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this,R.style.Translucent_Dialog).show();
        View view = View.inflate(this,R.layout.dialog_chai_red_package,null);
        dialog.setContentView(view);
        view.findViewById(R.id.close_red_package_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView open_red_package = (ImageView) view.findViewById(R.id.chai_red_package_img);
        open_red_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the tapped image around its own centre, one full turn every 1500 ms,
                // repeating until a request outcome cancels it.
                RotateAnimation animation = new RotateAnimation(0f,360f,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(1500);//设置动画持续时间
                animation.setRepeatCount(Integer.MAX_VALUE);//设置重复次数
                animation.setFillAfter(true);
                animation.setRepeatMode(RotateAnimation.RESTART);
                v.startAnimation(animation);
                // Builds a Retrofit instance for each tap with no converter, so the reply comes
                // back as a raw ResponseBody and is parsed by hand as JSON.
                new retrofit2.Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class).openRedPackage(orderSn,userId,userToken).enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                        animation.cancel();
                        Toast.makeText(PaySuccessActivity.this,"请求失败,请检查网络连接!",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                        try {
                            // The body is read once; a null body, unreadable stream or bad JSON
                            // all land in the catch, which stops the spin and toasts a network
                            // error.
                            String str = response.body().string();
                            LogUtil.log("redPackage",str);
                            JSONObject js = new JSONObject(str);
                            animation.cancel();
                            // On "success": true, data.xidou is passed as an int extra (optInt
                            // gives 0 if the key is absent), then the dialog closes and so does
                            // this page; a missing "data" object throws and falls into the catch.
                            if (js.optBoolean("success")){
                                Intent intent = new Intent(PaySuccessActivity.this,RedPackageOpenActivity.class);
                                intent.putExtra("xidou",js.optJSONObject("data").optInt("xidou"));
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }else {
                                // A false or missing "success" leaves the dialog open and toasts
                                // the server's "info" text, or an empty toast if that key is
                                // missing.
                                Toast.makeText(PaySuccessActivity.this,js.optString("info"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            animation.cancel();
                            Toast.makeText(PaySuccessActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // A dimAmount of 0 stops the window behind the dialog from being darkened.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
