/*
 * Shows the progress of a refund for one order. On creation it reads the order number, user id,
 * token and source screen from the launching intent. It then fetches the refund details over
 * Retrofit and fills a three-step indicator, the amount, the reason, the remark and the payment
 * name. A loading dialog covers each request, and the result decides which of two panels is
 * visible: the details panel, or the retry panel, whose button repeats the same request. Back
 * presses and login success both lead to the goods order detail screen, either by finishing or by
 * opening it for the same order number.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.DrawbackDetailsBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description：<退款处理中页面>
 */
public class DrawBackHandlingActivity extends BaseToolbarActivity {
    @BindView(R.id.btn_reload_data)
    Button mBtnReloadData;
    @BindView(R.id.ll_reload_data)
    LinearLayout mLLReloadData;

    @BindView(R.id.ll_draw_back_handling)
    LinearLayout mLLDrawBackHandling;

    @BindView(R.id.tv_drawback_amount)
    TextView mTvDrawbackAmount;
    //退款原因
    @BindView(R.id.tv_drawback_reason)
    TextView mTvDrawbackReason;
    @BindView(R.id.tv_drawback_desc)
    TextView mTvDrawbackDesc;
    //支付方式
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    //退款状态
    @BindView(R.id.tv_drawback)
    TextView mTvDrawback;

    @BindView(R.id.tv_drawback_apply)
    TextView mTvDrawbackApply;
    @BindView(R.id.iv_drawback_apply)
    ImageView mIvDrawbackApply;
    @BindView(R.id.tv_drawback_handle)
    TextView mTvDrawbackHandle;
    @BindView(R.id.iv_drawback_handle)
    ImageView mIvDrawbackHandle;
    @BindView(R.id.tv_drawback_done)
    TextView mTvDrawbackDone;
    @BindView(R.id.iv_drawback_done)
    ImageView mIvDrawbackDone;
    @BindView(R.id.left_line)
    View mLeftLine;
    @BindView(R.id.line_right)
    View mLineRight;
    @BindView(R.id.tv_dbh_call_phone)
    TextView mTvCallPhone;

    /**
     * Created once in initData and reused: it is shown at the start of every load and dismissed in
     * either callback.
     */
    private Dialog loadingDialog;
    /**
     * This and the next two values come from intent extras and are sent unchanged with each
     * details request; a missing extra leaves the value null.
     */
    private String orderSn;
    private String userId;
    private String userToken;
    /**
     * Holds the most recently parsed response; each load replaces it.
     */
    private DrawbackDetailsBean detailsBean;
    private DecimalFormat priceFormat;
    /**
     * Value of the "start" extra; only the exact string GoodsOrderDetailActivity makes back and
     * login success simply finish.
     */
    private String sourceActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_back_handling);
        // Views must be bound before initData touches them, and initData must create the dialog
        // before loadDrawbackDetails shows it.
        ButterKnife.bind(this);
        initData();
        loadDrawbackDetails();
    }
    private void initData() {
        loadingDialog= LoadingDialogs.showLoadingDialog(this);
        orderSn = getIntent().getStringExtra("order_sn");
        userId  = getIntent().getStringExtra("user_id");
        userToken = getIntent().getStringExtra("user_token");
        sourceActivity = getIntent().getStringExtra("start");
        // Always two decimals and at least one integer digit, with no grouping: 12.5 becomes 12.50
        // and 0.3 becomes 0.30.
        priceFormat = new DecimalFormat("#####0.00");
        // Both panels stay hidden until the first request settles, so at first only the loading
        // dialog is seen.
        mLLDrawBackHandling.setVisibility(View.GONE);
        mLLReloadData.setVisibility(View.GONE);
        mBtnReloadData.setOnClickListener(DrawBackHandlingClickListener.create(this));
        mTvCallPhone.setOnClickListener(DrawBackHandlingAmountClickListener.create(this));
    }

    /**
     * The retry button loads the refund details again.
     */
    final void onReloadClick(View view) {
        // Repeats the whole load, which shows the dialog again and builds a new Retrofit instance.
        loadDrawbackDetails();
    }

    /**
     * The service line: dials the hot-line number.
     */
    static void handleClick(DrawBackHandlingActivity activity, View view) {
        // The permission callback below places a call directly to this same number.
        ToastUtil.callPhone("4000000000", activity);
    }

    private void loadDrawbackDetails() {
        loadingDialog.show();
        // A new Retrofit instance and service are built on every load; with no converter added,
        // the body arrives as a raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        Call<ResponseBody> call = apiService.getDrawbackDetails(orderSn, userId, userToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // On a network failure the retry panel replaces the details panel.
                mLLDrawBackHandling.setVisibility(View.GONE);
                mLLReloadData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    });
                    // For a non-2xx reply body() is null, so this throws and the catch block shows
                    // the retry panel; a body that fails to parse also ends up there.
                    String json = response.body().string();
                    LogUtil.log("GoodsOrderDetailActivity_cancel",json);
                    // The details panel is shown before parsing, and the catch block hides it
                    // again if parsing throws.
                    mLLDrawBackHandling.setVisibility(View.VISIBLE);
                    mLLReloadData.setVisibility(View.GONE);
                     detailsBean = GsonUtils.fromJson(json, DrawbackDetailsBean.class);
                    if (detailsBean.isSuccess()){
                        DrawbackDetailsBean.DataBean detailsBeanData = detailsBean.getData();
                        int refund_status = detailsBeanData.getRefund_status();
                        // Clearing every step first means a repeated load never keeps the
                        // highlights of an earlier status.
                        resetStepIndicators();
                        // Status 1 lights only the apply step; 2 lights the handle step and the
                        // left line; 3 lights the done step and both lines. Any other value leaves
                        // all steps dim and the status text unchanged.
                        switch (refund_status){
                            case 1:
                                mTvDrawback.setText("您的退款申请，正等待卖家处理！");
                                mTvDrawbackApply.setTextColor(getResources().getColor(R.color.whiteTextColor));
                                mIvDrawbackApply.setImageResource(R.drawable.done_point);
                                break;
                            case 2:
                                mTvDrawback.setText("您的退款申请，正等待卖家处理！");
                                mTvDrawbackHandle.setTextColor(getResources().getColor(R.color.whiteTextColor));
                                mIvDrawbackHandle.setImageResource(R.drawable.done_point);
                                mLeftLine.setBackgroundColor(getResources().getColor(R.color.whiteTextColor));
                                break;
                            case 3:
                                mTvDrawbackDone.setTextColor(getResources().getColor(R.color.whiteTextColor));
                                mIvDrawbackDone.setImageResource(R.drawable.done_point);
                                mLeftLine.setBackgroundColor(getResources().getColor(R.color.whiteTextColor));
                                mLineRight.setBackgroundColor(getResources().getColor(R.color.whiteTextColor));
                                mTvDrawback.setText("您的退款申请审核通过，款将原路退还到您的账户。");
                                break;
                        }

                        // For a refund of 12.5 the amount reads ¥12.50.
                        mTvDrawbackAmount.setText("¥"+priceFormat.format(detailsBeanData.getRefund_money()));
                        mTvDrawbackReason.setText(detailsBeanData.getReason_reason());
                        mTvDrawbackDesc.setText(detailsBeanData.getRemark());
                        mTvPayType.setText(detailsBeanData.getPay_name());

                    }else {
                        // On an unsuccessful reply the details panel stays visible, and the
                        // server's info message appears as a toast.
                        ToastUtil.showToast(DrawBackHandlingActivity.this,detailsBean.getInfo());
                    }
                }catch (Exception e){
                    mLLDrawBackHandling.setVisibility(View.GONE);
                    mLLReloadData.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(DrawBackHandlingActivity.this,"网络异常");
                }
            }
        });
    }

    /**
     * Puts all three step labels, dots and both connecting lines back to the dimmed colour and the
     * undone dot.
     */
    private void resetStepIndicators() {
        mTvDrawbackApply.setTextColor(getResources().getColor(R.color.alphaWhiteTextColor));
        mTvDrawbackHandle.setTextColor(getResources().getColor(R.color.alphaWhiteTextColor));
        mTvDrawbackDone.setTextColor(getResources().getColor(R.color.alphaWhiteTextColor));
        mIvDrawbackApply.setImageResource(R.drawable.undone_point);
        mIvDrawbackHandle.setImageResource(R.drawable.undone_point);
        mIvDrawbackDone.setImageResource(R.drawable.undone_point);
        mLeftLine.setBackgroundColor(getResources().getColor(R.color.alphaWhiteTextColor));
        mLineRight.setBackgroundColor(getResources().getColor(R.color.alphaWhiteTextColor));
    }

    @Override
    public void onLoginSuccess() {
        // When the screen was opened from the order detail screen, finishing returns there;
        // otherwise it starts a detail screen for this order number and then finishes.
        if ("GoodsOrderDetailActivity".equals(sourceActivity)) {
            finish();
        } else {
            Intent intent = new Intent(DrawBackHandlingActivity.this, GoodsOrderDetailActivity.class);
            intent.putExtra("order_sn", orderSn);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public String getTitleText() {
        return "退款处理中";
    }

    @Override
    public void onBackPressed() {
        // Uses the same navigation as onLoginSuccess; super.onBackPressed is not called, so both
        // branches finish here themselves.
        if ("GoodsOrderDetailActivity".equals(sourceActivity)) {
            finish();
        } else {
            Intent intent = new Intent(DrawBackHandlingActivity.this, GoodsOrderDetailActivity.class);
            intent.putExtra("order_sn", orderSn);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            // Only request code 10086 is handled; an empty result array, as when the request is
            // cancelled, counts as a refusal and shows the failure toast.
            case 10086:
                if (grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent intent=new Intent();
                    // ACTION_CALL places the call at once instead of opening the dialer.
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data=Uri.parse("tel:"+"4000000000");
                    intent.setData(data);
                    startActivity(intent);

                }else{
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }

}
