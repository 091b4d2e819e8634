/*
 * Loads one wash or service order from the server and fills in a store card, the order facts and
 * either an unpaid or a paid layout. onCreate reads the ids and token from the intent, builds the
 * loading dialog and starts loadOrderDetail. In DetailCallback a successful reply hands its data
 * object to showOrder, and an unsuccessful reply only toasts its info. A transport or parse
 * failure shows the retry panel, whose button calls loadOrderDetail again. shopId and shopImage
 * hold the last shown order's values and are read later by the store-details click and the picture
 * click.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.carWash.view.CashierAct;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.ui.store.view.StoreDetialActivity;
import com.xi6666.ui.store.view.StoreOrderEvaluateActivity;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Detail of a wash or service order ("order_sn", "user_id", "user_token"; service orders also
 * "order_id"): store, order number, time, type and sum. An unpaid order can be paid at the service
 * order's cashier, a paid one evaluated.
 */
public class RushCarAndServerOrderDetailActivity extends BaseToolbarActivity {
    LinearLayout mLlRasWaitPayTop;
    LinearLayout mLlRasPaySuccessTop;
    ImageView mIvRasStoreImg;
    TextView mTvRasStoreName;
    TextView mTvRasStoreTime;
    TextView mTvRasStoreScore;
    TextView mTvRasStoreAddress;
    LinearLayout mLlRasStoreDetails;
    TextView mTvRasGoodsOrderNum;
    TextView mTvRasDownOrderTime;
    TextView mTvRasGoodsOrderType;
    TextView mTvRasGoodsOrderTotalAmount;
    Button mBtnRasToPay;
    Button mBtnRasToEvaluate;
    LinearLayout mLlReloadData;
    Button mBtnReloadData;

    /**
     * Read from the intent and sent as is; null when the extra is absent.
     */
    String orderSn;
    String orderId;
    String userId;
    String userToken;
    /**
     * Set by showOrder and null until the first successful reply, which is why the store-details
     * click checks shopId and the picture click checks shopImage.
     */
    String shopId;
    String shopImage;
    Dialog loadingDialog;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_car_and_server_order_detail);
        ButterKnife.bind(this);
        orderSn = getIntent().getStringExtra("order_sn");
        orderId = getIntent().getStringExtra("order_id");
        userId = getIntent().getStringExtra("user_id");
        userToken = getIntent().getStringExtra("user_token");
        // Created once here and reused. loadOrderDetail shows it, and hideLoading dismisses it
        // only while it is showing, so onResponse falling through into onFailure and calling
        // hideLoading twice does no harm.
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        mIvRasStoreImg.setOnClickListener(RushCarAndServerOrderDetailClickListener.create(this));
        loadOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the cashier or the evaluation the order's state may have changed.
        loadOrderDetail();
    }

    final void loadOrderDetail() {
        loadingDialog.show();
        // A new Retrofit instance and ApiService are built on each load. The call runs
        // asynchronously, and Retrofit delivers DetailCallback on the Android main thread, so the
        // callback can update views directly.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class)
                .getServiceOrderDetail(orderSn, orderId, userId, userToken)
                .enqueue(new DetailCallback(this));
    }

    final void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * After a failure only the retry panel is visible among these sections; the store and order
     * texts keep whatever was last shown.
     */
    final void showReload() {
        mLlReloadData.setVisibility(View.VISIBLE);
        mLlRasWaitPayTop.setVisibility(View.GONE);
        mLlRasPaySuccessTop.setVisibility(View.GONE);
        mBtnRasToPay.setVisibility(View.GONE);
        mBtnRasToEvaluate.setVisibility(View.GONE);
    }

    /**
     * pay_status "1" is paid: the paid header and, unless commented, the evaluate button; else the
     * unpaid header and the pay button.
     */
    final void showOrder(JSONObject data) {
        mLlReloadData.setVisibility(View.GONE);
        shopId = data.optString("shop_id");
        shopImage = data.optString("shop_img");
        // optString gives "" when shop_img is absent, which handleClick treats as having no
        // picture.
        Glide.with(this).load(shopImage).placeholder(R.drawable.no_data_empty).centerCrop().into(mIvRasStoreImg);
        mTvRasStoreName.setText(data.optString("shop_name"));
        mTvRasStoreTime.setText(data.optString("business_time"));
        mTvRasStoreScore.setText(data.optString("shop_score"));
        mTvRasStoreAddress.setText(data.optString("shop_address"));
        mTvRasGoodsOrderNum.setText(data.optString("order_sn"));
        // add_datetime is taken as seconds and scaled to milliseconds, e.g. 1500000000 becomes
        // 1500000000000. A missing value gives 0, which is the epoch. The formatter uses the
        // device's default time zone, and the pattern has two spaces between the date and the
        // time.
        mTvRasDownOrderTime.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date(data.optLong("add_datetime") * 1000)));
        mTvRasGoodsOrderType.setText(data.optString("service_name"));
        // The amount is shown as received after a yuan sign, with no number formatting.
        mTvRasGoodsOrderTotalAmount.setText("¥" + data.optString("order_amount"));
        // Any pay_status other than the string "1", including a missing one, counts as unpaid.
        boolean paid = "1".equals(data.optString("pay_status"));
        mLlRasWaitPayTop.setVisibility(paid ? View.GONE : View.VISIBLE);
        mLlRasPaySuccessTop.setVisibility(paid ? View.VISIBLE : View.GONE);
        mBtnRasToPay.setVisibility(paid ? View.GONE : View.VISIBLE);
        // optInt gives 0 when is_comment is missing, so a paid order without that key still shows
        // the evaluate button.
        mBtnRasToEvaluate.setVisibility(paid && data.optInt("is_comment") != 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The store picture opens full size.
     */
    static void handleClick(RushCarAndServerOrderDetailActivity activity, View view) {
        // With no picture yet (before the first reply, or when shop_img is empty) the click does
        // nothing.
        if (activity.shopImage == null || activity.shopImage.isEmpty()) {
            return;
        }
        // The viewer takes a list, so the one store picture is wrapped in a list of one and opened
        // at index 0.
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(activity.shopImage);
        Intent intent = new Intent(activity, OrderSeeLagerImgActivity.class);
        intent.putStringArrayListExtra("picS", pictures);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }

    /**
     * Ids not listed here fall through with no action. Pay and evaluate are keyed by orderSn
     * alone.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ras_store_details:
                if (shopId != null) {
                    StoreDetialActivity.start3(this, shopId);
                }
                break;
            case R.id.btn_ras_to_pay:
                CashierAct.start(this, orderSn);
                break;
            case R.id.btn_ras_to_evaluate:
                StoreOrderEvaluateActivity.launch(this, orderSn);
                break;
        }
    }

    /**
     * Callback of the order-detail request. A failure shows the retry panel, whose button asks again.
     */
    static class DetailCallback implements Callback<ResponseBody> {
        /**
         * The activity is held until the request completes and, once this callback's listener is
         * on the retry button, for as long as that listener is.
         */
        final RushCarAndServerOrderDetailActivity activity;

        DetailCallback(RushCarAndServerOrderDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * Retry reuses the ids read in onCreate and shows the loading dialog again.
         */
        final void onInnerClick(View view) {
            activity.loadOrderDetail();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            activity.hideLoading();
            try {
                // Retrofit gives a null body() for a non-2xx reply, so the NullPointerException
                // lands in the catch and is handled like a network failure. A reply whose data is
                // not an object fails the same way through getJSONObject.
                String json = response.body().string();
                LogUtil.log("RushCarAndServerOrderDetailActivity", json);
                JSONObject jsonObject = new JSONObject(json);
                // When success is false the screen is left as it was; only the info text is
                // toasted.
                if (jsonObject.optBoolean("success")) {
                    activity.showOrder(jsonObject.getJSONObject("data"));
                } else {
                    ToastUtil.showToast(activity, jsonObject.optString("info"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            activity.hideLoading();
            activity.showReload();
            // The retry listener is installed on every failure, replacing the previous one. It
            // wraps this callback, so the button reloads through onInnerClick.
            activity.mBtnReloadData.setOnClickListener(ReloadClickListener.create(this));
        }
    }

    /**
     * Forwards clicks to owner.onInnerClick. owner stays reachable for as long as a view holds this
     * listener.
     */
    static final class ReloadClickListener implements View.OnClickListener {
      private final DetailCallback owner;

      private ReloadClickListener(
        DetailCallback owner) {
        this.owner = owner;
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // VdsAgent runs before the owner's handler.
        VdsAgent.onClick(this, view);
        owner.onInnerClick(view);
      }

      public static View.OnClickListener create(DetailCallback owner) {
        return new ReloadClickListener(owner);
      }
    }
}
