/*
 * Shows the details of one goods order and the actions allowed in its current status. onCreate
 * binds the views, reads the order_sn extra, hides every section and calls loadOrderDetail. That
 * method fetches the order with Retrofit and fills the header, the address or store block, the
 * goods list, the discount row and the share button. It then lets showStatusLayout reveal one
 * status section. The buttons either open other screens with order_sn and the user credentials, or
 * send cancel, remind-shipping or confirm-receipt requests; cancel and confirm-receipt reload the
 * detail when the server reports success. Several fields are filled by the detail response and
 * later read by click handlers, so those handlers see null until a load has succeeded.
 */
package com.xi6666.order.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.common.AppConstants;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.GoodsOrderDetailsBean;
import com.xi6666.order.other.CustomCountDownTimer;
import com.xi6666.order.other.ListViewForScrollView;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.dialog.BaseDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The rightView toolbar button (used below for sharing) and the getTitleText and onLoginSuccess
 * hooks come from BaseToolbarActivity.
 */
public class GoodsOrderDetailActivity extends BaseToolbarActivity {
    /**
     * Size of the last loaded goods list; above 1 the evaluate button goes to the goods selection
     * screen instead of a single-goods screen.
     */
    int goodsCount;
    String orderId;
    /**
     * Created in onCreate and shared by every request: each request shows it, and each callback
     * dismisses it only if it is still showing.
     */
    Dialog loadingDialog;
    /**
     * Taken from the "order_sn" intent extra in onCreate; it is the key of every request here and
     * is handed to each child screen.
     */
    private String orderSn;
    /**
     * userId and userToken are read once in onCreate and sent with every request, so a change of
     * login while this screen is open is not picked up.
     */
    private String userId;
    private String userToken;
    /**
     * Formats the order time down to minutes, with two spaces between the date and the time.
     */
    SimpleDateFormat dateFormat;
    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 12.5 becomes "12.50" and
     * 0.456 becomes "0.46".
     */
    DecimalFormat priceFormat;
    /**
     * Backs the goods ListView; each successful load replaces the reference, and item clicks index
     * into whichever list is current.
     */
    List<GoodsOrderDetailsBean.DataBean.GoodsInfoBean> goodsInfoList = new ArrayList<>();//不能变为Array.asList 的形式
    /**
     * Created only while the payment window has time left; onTick and onFinish write into
     * mTvLimitTime.
     */
    private PaymentCountDownTimer countDownTimer;
    /**
     * Order creation time in milliseconds, computed in showStatusLayout as the add_datetime
     * seconds times 1000.
     */
    private long orderTimeMillis;
    /**
     * The last parsed detail response; the share button reads the order number from it when it is
     * clicked.
     */
    GoodsOrderDetailsBean orderDetails;
    /**
     * goodsId and goodsImage come from the first goods item and are used only when the order has a
     * single goods, to open its evaluation screen.
     */
    String goodsId;
    String goodsImage;
    /**
     * Set in showStatusLayout from the comment flag; the evaluate button uses it to choose between
     * viewing and writing an evaluation.
     */
    private boolean isCommented;
    /**
     * Each ll_*_top and ll_*_bottom pair belongs to one order status; showStatusLayout hides them
     * all and then shows at most one pair.
     */
    @BindView(R.id.ll_has_cancel_bottom)
    LinearLayout mLlHasCancelBottom;
    @BindView(R.id.tv_cancel_reason)
    TextView mTvCancelReason;
    @BindView(R.id.ll_wait_has_cancel_top)
    LinearLayout mLlWaitHasCancelTop;
    @BindView(R.id.btn_see_drawback)
    Button mBtnSeeDrawback;
    @BindView(R.id.ll_has_done_bottom)
    LinearLayout mLlHasDoneBottom;
    @BindView(R.id.btn_to_evaluate_or_see_evaluate)
    Button mBtnToEvaluateOrSeeEvaluate;
    @BindView(R.id.ll_wait_has_done_top)
    LinearLayout mLlWaitHasDoneTop;
    @BindView(R.id.ll_receive_address)
    LinearLayout mLlReceiveAddress;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;
    @BindView(R.id.iv_djq)
    ImageView mIvDjq;
    @BindView(R.id.btn_tixing_send)
    Button mBtnTixingSend;
    @BindView(R.id.btn_affirm_receive)
    Button mBtnAffirmReceive;
    @BindView(R.id.btn_apply_drawback)
    Button mBtnApplyDrawback;
    @BindView(R.id.ll_wait_send_bottom)
    LinearLayout mLlWaitSendBottom;
    @BindView(R.id.ll_wait_send_top)
    LinearLayout mLlWaitSendTop;
    @BindView(R.id.ll_wait_receive_bottom)
    LinearLayout mLlWaitReceiveBottom;
    @BindView(R.id.ll_wait_receive_top)
    LinearLayout mLlWaitReceiveTop;
    @BindView(R.id.rl_details_quan)
    RelativeLayout mRlquan;
    @BindView(R.id.tv_details_jian)
    TextView mTvJian;
    @BindView(R.id.tv_you_hui_quan)
    TextView mTvYouHuiQuan;
    @BindView(R.id.rl_details_jian)
    RelativeLayout mRlJian;
    @BindView(R.id.tv_call_kefu_phone)
    TextView mTvCallKefuPhone;
    @BindView(R.id.tv_goods_order_num)
    TextView mTvGoodsOrderNum;
    @BindView(R.id.tv_down_order_time)
    TextView mTvDownOrderTime;
    @BindView(R.id.iv_store_img)
    ImageView mIvStoreImg;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_goods_order_type)
    TextView mTvGoodsOrderType;
    @BindView(R.id.tv_goods_total_amount)
    TextView mTvGoodsTotalAmonut;
    @BindView(R.id.tv_translation_money)
    TextView mTvTranslationMoney;
    @BindView(R.id.tv_order_total_amount)
    TextView mTvOrderTotalAmount;
    @BindView(R.id.btn_to_pay)
    Button mBtnToPay;
    @BindView(R.id.btn_cancel_order)
    Button mBtnCancelOrder;
    @BindView(R.id.ll_wait_pay_bottom)
    LinearLayout mLlWaitPayBottom;
    @BindView(R.id.god_scrollView)
    ScrollView mScrollView;
    @BindView(R.id.btn_reload_data)
    Button mBtnReloadData;
    @BindView(R.id.ll_reload_data)
    LinearLayout mLlReloadData;
    @BindView(R.id.ll_receive_see_wuliu)
    LinearLayout mLlReceiveSeeWuliu;
    @BindView(R.id.ll_store_see_wuliu)
    LinearLayout mLlStoreSeeWuliu;
    @BindView(R.id.tv_wuliu_info)
    TextView mTvWuliuInfo;
    @BindView(R.id.tv_limit_time)
    TextView mTvLimitTime;
    @BindView(R.id.ll_wait_pay_top)
    LinearLayout mLlWaitPayTop;
    @BindView(R.id.ll_wuliu_info)
    LinearLayout mLlWuliuInfo;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.ll_store_address)
    LinearLayout mLlStoreAddress;
    @BindView(R.id.iv_call_store_phone)
    ImageView mIvCallStorePhone;
    @BindView(R.id.listView_for_goods)
    ListViewForScrollView mListViewForGoods;
    /**
     * A single dialog reused by the phone and cancel buttons, which replace its message, texts and
     * listener each time; the confirm-receipt button replaces it with a new instance.
     */
    private BaseDialog confirmDialog;
    /**
     * logisticsNo and invoiceNo are copied from the detail response and become query parameters of
     * the logistics page URL.
     */
    String logisticsNo;
    String invoiceNo;
    /**
     * Set only when the order has no consignee, i.e. it is a store order; until then it is null
     * and the store-call button shows a toast instead.
     */
    String shopPhone;
    /** The number of the call that waits for the phone permission. */
    Uri callUri;
    /**
     * The order total formatted by priceFormat; it is passed to the refund form as "money" and is
     * null until a detail load succeeds.
     */
    String payMoney;
    /**
     * Pay type from the detail response, passed to the refund form together with payMoney.
     */
    String payType;

    /**
     * Single handler for all bound buttons; it dispatches on the clicked view id, and several
     * cases depend on fields filled by loadOrderDetail.
     */
    @OnClick({R.id.iv_call_store_phone, R.id.tv_call_kefu_phone, R.id.btn_cancel_order, R.id.btn_to_pay, R.id.btn_apply_drawback, R.id.btn_reload_data,
            R.id.btn_affirm_receive, R.id.btn_to_evaluate_or_see_evaluate, R.id.btn_see_drawback, R.id.btn_tixing_send, R.id.ll_store_see_wuliu, R.id.ll_receive_see_wuliu})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_receive_see_wuliu:
                openLogisticsPage();
                break;

            case R.id.iv_call_store_phone:
                // Null and empty phone numbers skip the dialog and show a toast; calling equals on
                // the literal first keeps a null shopPhone from throwing.
                if (!"".equals(shopPhone) && shopPhone != null) {
                    confirmDialog.setMessage("");
                    confirmDialog.setButtonTexts("", "");
                    confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + shopPhone));
                            // The number is kept in callUri because, when the permission has to be
                            // requested, the call is placed later in onRequestPermissionsResult,
                            // which has no access to this intent.
                            callUri = intent.getData();
                            if (ActivityCompat.checkSelfPermission(GoodsOrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // Request code 10086 must match the case in
                                // onRequestPermissionsResult, or the call never starts after the
                                // user grants the permission.
                                ActivityCompat.requestPermissions(GoodsOrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10086);
                            } else {
                                startActivity(intent);
                            }
                            // The dialog closes in both paths, whether the call started at once or
                            // is waiting for the permission answer.
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else {
                    Toast.makeText(this, "\u8be5\u95e8\u5e97\u76ee\u524d\u6ca1\u6709\u4e0a\u4f20\u95e8\u5e97\u7535\u8bdd!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_store_see_wuliu:

                openLogisticsPage();
                break;
            // Same confirm, permission and call flow as the store phone, but the number is fixed
            // and no empty check is made.
            case R.id.tv_call_kefu_phone:
                confirmDialog.setMessage("");
                confirmDialog.setButtonTexts("", "");
                confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(""));
                        callUri = intent.getData();
                        if (ActivityCompat.checkSelfPermission(GoodsOrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GoodsOrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10086);
                        } else {
                            startActivity(intent);
                        }
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.btn_cancel_order:
                //取消订单
                confirmDialog.setMessage("\u4f18\u60e0\u4e0d\u7b49\u4eba\uff0c\u8bf7\u965b\u4e0b\u4e09\u601d\uff01");
                confirmDialog.setButtonTexts("", "");
                // cancelOrder runs only on confirm; on success it reloads the detail, so the
                // screen switches to the cancelled status.
                confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        cancelOrder();
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();

                break;
            case R.id.btn_to_pay:
                //去支付
                Intent payOptionsIntent = new Intent(GoodsOrderDetailActivity.this, CashDeskActivity.class);
                // The cashier screen needs only order_sn; this screen finishes right after, so
                // Back does not return to the unpaid status shown here.
                payOptionsIntent.putExtra("order_sn", orderSn);
                GoodsOrderDetailActivity.this.startActivity(payOptionsIntent);
                finish();
                break;
            case R.id.btn_apply_drawback:
                //申请退款
                Intent applyForm = new Intent(GoodsOrderDetailActivity.this, ApplyDrawBackFormActivity.class);
                applyForm.putExtra("order_sn", orderSn);
                applyForm.putExtra("user_id", userId);
                applyForm.putExtra("user_token", userToken);
                applyForm.putExtra("money", payMoney);
                applyForm.putExtra("pay_type", payType);
                GoodsOrderDetailActivity.this.startActivity(applyForm);
                break;
            case R.id.btn_tixing_send:
                remindShipping();
                break;

            case R.id.btn_affirm_receive:
                // A new dialog is made here and stored in confirmDialog, so later phone or cancel
                // clicks reuse this instance.
                confirmDialog = new BaseDialog(this);
                confirmDialog.setMessage("\u8bf7\u6536\u5230\u8d27\u540e\u518d\u786e\u8ba4\u6536\u8d27\uff0c\u5426\u5219\u53ef\u80fd\u94b1\u8d22\u4e24\u7a7a\u54e6\uff01");
                confirmDialog.setButtonTexts("", "");
                confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        confirmReceipt();
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;

            case R.id.btn_to_evaluate_or_see_evaluate:
                //去评论或者是去查看评论
                if (isCommented) {
                    //查看评论
                    if (goodsCount > 1) {
                        // More than one goods: the selection screen gets order_sn with isOneGoods
                        // false, and this screen stays open.
                        Intent multipleGoodsCommentCheckIntent = new Intent(this, SelectEvaluateGoodsActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("order_sn", orderSn);
                        extras.putBoolean("isOneGoods", false);
                        multipleGoodsCommentCheckIntent.putExtras(extras);
                        this.startActivity(multipleGoodsCommentCheckIntent);
                    } else {
                        // One goods: the evaluation screen gets the first item's id and image plus
                        // is_comment true for viewing, and this screen finishes.
                        Intent singleGoodsCommentCheckIntent = new Intent(this, GoodsEvaluateActivity.class);
                        singleGoodsCommentCheckIntent.putExtra("goods_id", goodsId);
                        singleGoodsCommentCheckIntent.putExtra("order_sn", orderSn);
                        singleGoodsCommentCheckIntent.putExtra("goodsImg", goodsImage);
                        singleGoodsCommentCheckIntent.putExtra("is_comment", true);
                        singleGoodsCommentCheckIntent.putExtra("isOneGoods", true);
                        this.startActivity(singleGoodsCommentCheckIntent);
                        this.finish();
                    }
                } else {
                    //去评论
                    if (goodsCount > 1) {
                        Intent multipleGoodsCommentIntent = new Intent(this, SelectEvaluateGoodsActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("order_sn", orderSn);
                        extras.putBoolean("isOneGoods", false);
                        multipleGoodsCommentIntent.putExtras(extras);
                        this.startActivity(multipleGoodsCommentIntent);
                    } else {
                        // Same single-goods path as above but without is_comment, so the
                        // evaluation screen opens for writing.
                        Intent singleGoodsCommentIntent = new Intent(this, GoodsEvaluateActivity.class);
                        singleGoodsCommentIntent.putExtra("goods_id", goodsId);
                        singleGoodsCommentIntent.putExtra("order_sn", orderSn);
                        singleGoodsCommentIntent.putExtra("goodsImg", goodsImage);
                        singleGoodsCommentIntent.putExtra("isOneGoods", true);
                        this.startActivity(singleGoodsCommentIntent);
                        this.finish();
                    }
                }
                break;
            case R.id.btn_see_drawback:
                //查看退款进度
                Intent drawBackProgressIntent = new Intent(GoodsOrderDetailActivity.this, DrawBackHandlingActivity.class);
                drawBackProgressIntent.putExtra("order_sn", orderSn);
                drawBackProgressIntent.putExtra("start", "GoodsOrderDetailActivity");
                drawBackProgressIntent.putExtra("user_id", userId);
                drawBackProgressIntent.putExtra("user_token", userToken);
                GoodsOrderDetailActivity.this.startActivity(drawBackProgressIntent);
                break;
            case R.id.btn_reload_data:
                loadOrderDetail();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before hideAllLayouts touches them, and
        // loadingDialog, the credentials, orderSn and confirmDialog must exist before
        // loadOrderDetail or any click uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_detail);
        ButterKnife.bind(this);
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");//这个地方去掉秒单位
        priceFormat = new DecimalFormat("#####0.00");
        orderSn = getIntent().getStringExtra("order_sn");
        confirmDialog = new BaseDialog(this);
        hideAllLayouts();
        loadOrderDetail();
        setGoodsItemClickListener();
    }

    /**
     * Builds a Retrofit instance without converters, so the body arrives as a raw ResponseBody and
     * is parsed by hand with GsonUtils; callers are onCreate, the reload button and successful
     * cancel or confirm-receipt requests.
     */
    final void loadOrderDetail() {
        loadingDialog.show();
        ApiService apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        Call<ResponseBody> task = apiService.getGoodsOrderDetail(orderSn, userId, userToken);
        task.enqueue(new DetailCallback(this) {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                mScrollView.setVisibility(View.GONE);
                mLlReloadData.setVisibility(View.VISIBLE);
                mBtnReloadData.setOnClickListener(GoodsOrderDetailClickListener.create(this));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissing the loading dialog is posted to the UI thread before parsing, so
                    // it is closed whether the parsing below succeeds or throws.
                    runOnUiThread(DetailHideLoadingRunnable.create(this));
                    // On an HTTP error response body() is null, so the NullPointerException lands
                    // in the catch below and switches to the reload panel.
                    String jsonStr = response.body().string();
                    LogUtil.log("GoodsOrderDetailActivity", jsonStr);
                    orderDetails = GsonUtils.fromJson(jsonStr, GoodsOrderDetailsBean.class);
                    if (orderDetails.isSuccess()) {
                        GoodsOrderDetailsBean.DataBean orderDetailsData = orderDetails.getData();
                        invoiceNo = orderDetailsData.getInvoice_no();
                        logisticsNo = orderDetailsData.getYundan_code();
                        orderId = orderDetailsData.getOrder_id();
                        mTvGoodsOrderNum.setText(orderDetailsData.getOrder_sn());
                        // add_datetime is in Unix seconds; e.g. "1500000000" becomes
                        // 1,500,000,000,000 ms before formatting.
                        mTvDownOrderTime.setText(dateFormat.format(new Date(Long.parseLong(orderDetailsData.getAdd_datetime()) * 1000)));
                        mTvGoodsOrderType.setText(orderDetailsData.getOrder_type());
                        mTvGoodsTotalAmonut.setText("" + orderDetailsData.getGoods_amount());
                        mTvTranslationMoney.setText("" + orderDetailsData.getShipping_amount());

                        // order_money must parse as a double; e.g. "99.9" is shown as "99.90" and
                        // the same string is stored in payMoney for the refund form.
                        double tmp = Double.parseDouble(orderDetailsData.getOrder_money());
                        mTvOrderTotalAmount.setText("" + priceFormat.format(tmp));
                        payMoney = priceFormat.format(tmp);
                        // showStatusLayout runs hideAllLayouts, which also hides the scroll view
                        // and the address blocks, so those are made visible only after this call.
                        showStatusLayout(orderDetailsData.getOrder_state(), orderDetailsData.getAdd_datetime(), orderDetailsData.getRefund_info(), orderDetailsData.getIs_refund(), orderDetailsData.getIs_comment());
                        mScrollView.setVisibility(View.VISIBLE);
                        mLlReloadData.setVisibility(View.GONE);
                        String consignee = orderDetailsData.getConsignee();
                        // Orders with a consignee show the delivery address; all others are
                        // treated as store orders and show the store block with its phone.
                        if (consignee != null && !TextUtils.isEmpty(consignee)) {
                            //有收货人，显示收货地址
                            mLlReceiveAddress.setVisibility(View.VISIBLE);
                            mTvReceiveName.setText(consignee);
                            mTvReceiveAddress.setText(orderDetailsData.getAddress());
                            mTvReceivePhone.setText(orderDetailsData.getUser_mobile());
                            mTvWuliuInfo.setText(orderDetailsData.getYundan_name());

                            // This runs after showStatusLayout, so its result replaces the
                            // logistics-entry visibility that the status branch set.
                            if (!"".equals(orderDetailsData.getOrder_state()) && !"".equals(orderDetailsData.getOrder_state()) && !"".equals(orderDetailsData.getOrder_state())) {
                                mLlReceiveSeeWuliu.setVisibility(View.VISIBLE);
                            } else {
                                mLlReceiveSeeWuliu.setVisibility(View.GONE);
                            }
                        } else {
                            //无收货人，显示门店信息
                            mLlStoreAddress.setVisibility(View.VISIBLE);
                            mTvStoreAddress.setText(orderDetailsData.getShop_address());
                            // The only place that sets shopPhone, which the store-call button
                            // checks.
                            shopPhone = orderDetailsData.getShop_mobile();
                            Glide.with(GoodsOrderDetailActivity.this).load(orderDetailsData.getShop_banner())
                                    .placeholder(R.drawable.no_data_empty).into(mIvStoreImg);
                            mTvStoreName.setText(orderDetailsData.getShop_name());
                            if (!"".equals(orderDetailsData.getOrder_state()) && !"".equals(orderDetailsData.getOrder_state()) && !"".equals(orderDetailsData.getOrder_state())) {
                                mLlStoreSeeWuliu.setVisibility(View.VISIBLE);
                            } else {
                                mLlStoreSeeWuliu.setVisibility(View.GONE);
                            }
                        }
                        payType = orderDetailsData.getPay_type();

                        // clear() empties the previous list before the reference is replaced by
                        // the response list, which the new adapter and the item clicks then use.
                        goodsInfoList.clear();
                        goodsInfoList = orderDetailsData.getGoods_info();
                        goodsCount = goodsInfoList.size();
                        // An empty goods list throws here; the scroll view is already visible, so
                        // the catch only prints the trace, and the discount row and share button
                        // are skipped.
                        goodsId = goodsInfoList.get(0).getGoods_id();
                        goodsImage = goodsInfoList.get(0).getGoods_soure_img();
                        mListViewForGoods.setAdapter(new GoodsListAdapter(goodsInfoList));

                        // discount_type must be numeric: 0 shows the coupon row without an amount,
                        // 1 and 2 show the reduction row with discount_money, and 3 shows the
                        // coupon row with its icon and amount; other values leave both rows
                        // untouched.
                        int type = Integer.parseInt(orderDetailsData.getDiscount_type());
                        switch (type) {
                            case 0:
                                mRlquan.setVisibility(View.VISIBLE);
                                mRlJian.setVisibility(View.GONE);
                                mTvYouHuiQuan.setText("未使用优惠券");
                                mIvDjq.setVisibility(View.GONE);
                                mTvYouHuiQuan.setTextColor(Color.parseColor(""));
                                break;
                            case 1:
                            case 2:
                                mRlquan.setVisibility(View.GONE);
                                mRlJian.setVisibility(View.VISIBLE);
                                mTvJian.setText("" + orderDetailsData.getDiscount_money());
                                break;
                            case 3:
                                mRlquan.setVisibility(View.VISIBLE);
                                mRlJian.setVisibility(View.GONE);
                                mIvDjq.setVisibility(View.VISIBLE);
                                mTvYouHuiQuan.setText("" + orderDetailsData.getDiscount_money());
                                mTvYouHuiQuan.setTextColor(Color.parseColor(""));
                                break;
                        }
                        // Only orders with pay status "2" get the share button in the toolbar; the
                        // button makes its request when it is clicked, not while the detail loads.
                        if (TextUtils.equals(orderDetails.getData().getPay_status(), "2")) {
                            rightView.setVisibility(View.VISIBLE);
                            rightView.setText("");
                            rightView.setBackgroundResource(R.mipmap.bg_store_details_share_black);
                            rightView.setOnClickListener(v -> {
                                // Uses a separate Retrofit with Gson and RxJava adapters; the
                                // request runs on the IO scheduler and the result is delivered on
                                // the main thread, where the dialog can be shown.
                                new Retrofit.Builder().baseUrl(com.xi6666.network.ApiService.BASE_URL).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(com.xi6666.network.ApiService.class)
                                        .getOrderShareInfo(UserData.getUserId(), UserData.getUserToken(), "android", orderDetails.getData().getOrder_sn())
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<PayResultShareBean>() {
                                            @Override
                                            public void onNext(PayResultShareBean payResultShareBean) {
                                                if (payResultShareBean.isSuccess()) {
                                                    // The share source and enabled flag are set in the
                                                    // global AppConstants before the dialog opens, so
                                                    // the share flow can tell where it started.
                                                    AppConstants.shareEnabled = true;
                                                    AppConstants.shareSource = "goods_share";

                                                    new ShareDialog(GoodsOrderDetailActivity.this, payResultShareBean.getData().getData().getSetSiteUrl(), payResultShareBean.getData().getData().getSetTitle(), payResultShareBean.getData().getData().getSetText(), payResultShareBean.getData().getData().getImagePath()).share();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {

                                            }

                                            @Override
                                            public void onCompleted() {

                                            }
                                        });
                            });
                        }
                    } else {
                      // A response marked unsuccessful leaves the content as it was and only shows
                      // the server's info text.
                      ToastUtil.showToast(GoodsOrderDetailActivity.this, orderDetails.getInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback to the reload panel applies only while the content is hidden; a
                    // failure after the scroll view is shown keeps the partly filled screen.
                    if (mScrollView.getVisibility() != View.VISIBLE) {
                        onFailure(call, e);
                    }
                }
            }

            // Implements DetailCallback.hideLoading; the isShowing check makes repeated calls
            // harmless.
            void hideLoading() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Resets every status section, both address blocks, the logistics entries, the scroll view and
     * the reload panel to GONE. It runs before the first load and at the start of each status
     * layout, so a reload after a status change leaves no section of the old status visible.
     */
    private void hideAllLayouts() {
        mLlHasCancelBottom.setVisibility(View.GONE);
        mLlWaitHasCancelTop.setVisibility(View.GONE);
        mLlHasDoneBottom.setVisibility(View.GONE);
        mLlReceiveAddress.setVisibility(View.GONE);
        mLlReceiveSeeWuliu.setVisibility(View.GONE);
        mLlStoreAddress.setVisibility(View.GONE);
        mLlStoreSeeWuliu.setVisibility(View.GONE);
        mLlWaitSendTop.setVisibility(View.GONE);
        mLlWaitSendBottom.setVisibility(View.GONE);
        mLlWaitReceiveBottom.setVisibility(View.GONE);
        mLlWaitReceiveTop.setVisibility(View.GONE);
        mLlWaitPayBottom.setVisibility(View.GONE);
        mLlWaitPayTop.setVisibility(View.GONE);
        mLlWaitHasDoneTop.setVisibility(View.GONE);
        mLlWuliuInfo.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mLlReloadData.setVisibility(View.GONE);
        mLlReceiveSeeWuliu.setVisibility(View.GONE);
        mLlStoreSeeWuliu.setVisibility(View.GONE);
    }

    /**
     * Re-parses add_datetime into orderTimeMillis, then chooses one branch by order_state; each
     * branch shows its own top and bottom pair and sets the logistics entries, which
     * loadOrderDetail may then override.
     */
    final void showStatusLayout(String order_state, String add_datetime, String refund_info, int is_refund, int isComment) {
        hideAllLayouts();
        orderTimeMillis = Long.parseLong(add_datetime) * 1000;
        if ("".equals(order_state)) {
            mLlWaitPayTop.setVisibility(View.VISIBLE);
            mLlWaitPayBottom.setVisibility(View.VISIBLE);
            long nowTimeMillis = System.currentTimeMillis();
            // Payment window of 16 minutes. E.g. an order placed 330 s ago gives differSec 960 -
            // 330 = 630, a 630,000 ms countdown and haveToPayTimeMin 5. After 17 minutes differSec
            // is negative, so no timer is started and the limit text is replaced.
            long haveToPayTimeMin = (nowTimeMillis - orderTimeMillis) / 60000;
            long differSec = 16 * 60 - (nowTimeMillis - orderTimeMillis) / 1000;
            long countDownMillis = differSec * 1000;
            //16分钟内能支付
            if (differSec > 0) {
                countDownTimer = new PaymentCountDownTimer(countDownMillis, 1000);
                countDownTimer.startCountDown();
            }
            // Between 16 and 17 minutes haveToPayTimeMin is still 16, so neither the timer nor
            // this replacement runs and the limit text stays as it was.
            if (haveToPayTimeMin > 16) {
                mTvLimitTime.setText("");
            }
            mLlReceiveSeeWuliu.setVisibility(View.GONE);
            mLlStoreSeeWuliu.setVisibility(View.GONE);
        } else if ("".equals(order_state)) {
            mLlWaitSendBottom.setVisibility(View.VISIBLE);
            mLlWaitSendTop.setVisibility(View.VISIBLE);
            //订单未发货
            long nowTime = System.currentTimeMillis();
            // The division is done on longs before the float conversion, so hour holds whole
            // hours; e.g. 23 h 59 min gives 23.0 and the remind button stays hidden until 24 full
            // hours have passed.
            float hour = (nowTime - orderTimeMillis) / 3600000;
            LogUtil.log("hour", "hour = " + hour);
            LogUtil.log("user_id", "user_id = " + userId);
            if (hour >= 24) {
                mBtnTixingSend.setVisibility(View.VISIBLE);
            } else {
                mBtnTixingSend.setVisibility(View.GONE);
            }
            mLlReceiveSeeWuliu.setVisibility(View.GONE);
            mLlStoreSeeWuliu.setVisibility(View.GONE);
        } else if ("".equals(order_state)) {
            // Waiting-for-receipt status: both logistics entries are visible here, though
            // loadOrderDetail may hide the receiver or store one again.
            mLlWaitReceiveTop.setVisibility(View.VISIBLE);
            mLlWaitReceiveBottom.setVisibility(View.VISIBLE);
            mLlWuliuInfo.setVisibility(View.GONE);
            mLlReceiveSeeWuliu.setVisibility(View.VISIBLE);
            mLlStoreSeeWuliu.setVisibility(View.VISIBLE);
        } else if ("".equals(order_state)) {
            //是否已评论，已评论，显示查看评论，否则显示评论
            if (isComment == 1) {
                mBtnToEvaluateOrSeeEvaluate.setText("");
                isCommented = true;
            } else {
                mBtnToEvaluateOrSeeEvaluate.setText("");
                isCommented = false;
            }
            mLlWaitHasDoneTop.setVisibility(View.VISIBLE);
            mLlHasDoneBottom.setVisibility(View.VISIBLE);
            mLlWuliuInfo.setVisibility(View.GONE);
            mLlReceiveSeeWuliu.setVisibility(View.GONE);
            mLlStoreSeeWuliu.setVisibility(View.GONE);
        } else if ("".equals(order_state)) {
            // Cancelled status: refund_info is shown as the reason, and the refund progress button
            // appears only when is_refund is 1.
            mTvCancelReason.setText(refund_info);
            if (is_refund == 1) {
                mBtnSeeDrawback.setVisibility(View.VISIBLE);
            } else {
                mBtnSeeDrawback.setVisibility(View.GONE);
            }
            mLlWaitHasCancelTop.setVisibility(View.VISIBLE);
            mLlHasCancelBottom.setVisibility(View.VISIBLE);

            mLlWuliuInfo.setVisibility(View.GONE);
            mLlReceiveSeeWuliu.setVisibility(View.GONE);
            mLlStoreSeeWuliu.setVisibility(View.GONE);
        }
    }

    /**
     * The listener reads goodsInfoList when the item is clicked, so it follows the latest loaded
     * list; the position maps to the list index because the list view has no header rows.
     */
    private void setGoodsItemClickListener() {
        mListViewForGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹到商品详情页面
                Intent productDetails = new Intent(GoodsOrderDetailActivity.this, ProductDetailsAct.class);
                productDetails.putExtra("goodId", goodsInfoList.get(position).getGoods_id());
                startActivity(productDetails);

            }

        });
    }

    /**
     * Opens the logistics web page in HtmlAct; the numbers are concatenated without encoding, and
     * before a detail load both are null and appear as the text "null" in the query.
     */
    private void openLogisticsPage() {
        Intent logisticsIntent = new Intent(this, HtmlAct.class);
        logisticsIntent.putExtra("url", ApiService.BASE_URL + "index.php/Shop/user_wuliu?yundan_code=" + logisticsNo + "&invoice_no=" + invoiceNo);
        startActivity(logisticsIntent);
    }

    /**
     * Sends the remind-shipping request and shows the server's info text; the order is not
     * reloaded, because the status does not change.
     */
    private void remindShipping() {
        loadingDialog.show();
        ApiService apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        Call<ResponseBody> task = apiService.remindSendGoods(orderSn, userId, userToken);
        task.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                ToastUtil.showToast(GoodsOrderDetailActivity.this, "");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                    String jsonStr = response.body().string();
                    LogUtil.log("GoodsOrderDetailActivity_cancel", jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // optString returns an empty string when the key is missing, so a reply
                    // without info shows an empty toast instead of throwing.
                    ToastUtil.showToast(GoodsOrderDetailActivity.this, jsonObject.optString("info"));
                } catch (Exception e) {
                    ToastUtil.showToast(GoodsOrderDetailActivity.this, "");
                }
            }

            void hideLoading() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //viewHolder
    class GoodsItemViewHolder {
        /**
         * Child views of one goods row, looked up once when the row is inflated and reused when
         * ListView recycles the row.
         */
        ImageView goodsImage;
        TextView goodsDesc;
        TextView colorText;
        TextView sizeText;
        TextView shopPriceText;
        TextView marketPriceText;
        TextView buyNumberText;
    }

    //adapter
    class GoodsListAdapter extends BaseAdapter {

        /**
         * Held by reference, not copied, so it is the same list that the activity's item click
         * listener indexes.
         */
        List<GoodsOrderDetailsBean.DataBean.GoodsInfoBean> goodsList;

        public GoodsListAdapter(List<GoodsOrderDetailsBean.DataBean.GoodsInfoBean> goods) {
            goodsList = goods;
        }

        @Override
        public int getCount() {
            // A null list shows no rows instead of throwing.
            return goodsList != null ? goodsList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return goodsList != null ? goodsList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, since goods items carry no numeric id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and tags a holder only when there is no recycled row; otherwise it reuses
            // the holder stored in the tag.
            GoodsItemViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(GoodsOrderDetailActivity.this, R.layout.item_goods_order_details, null);
                holder = new GoodsItemViewHolder();

                holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_order_details_goods_img);
                holder.goodsDesc = (TextView) convertView.findViewById(R.id.tv_order_details_goods_desc);
                holder.colorText = (TextView) convertView.findViewById(R.id.tv_order_details_color);
                holder.sizeText = (TextView) convertView.findViewById(R.id.tv_order_details_size);
                holder.shopPriceText = (TextView) convertView.findViewById(R.id.tv_order_details_goods_xi_price);
                holder.marketPriceText = (TextView) convertView.findViewById(R.id.tv_order_details_goods_menshi_price);
                holder.buyNumberText = (TextView) convertView.findViewById(R.id.tv_order_details_goods_num);
                convertView.setTag(holder);
            } else {
                holder = (GoodsItemViewHolder) convertView.getTag();
            }

            GoodsOrderDetailsBean.DataBean.GoodsInfoBean goods = goodsList.get(position);
            // setFlags replaces every paint flag with the strike-through flag, so anti-aliasing
            // has to be turned back on right after; this runs on every bind because the flags
            // belong to the recycled view.
            TextPaint paint = holder.marketPriceText.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            paint.setAntiAlias(true);

            holder.goodsDesc.setText(goods.getGoods_name());
            // Both SKU ids must be numeric strings; an id above 0 shows its name and value line,
            // while 0 or below hides the line so a recycled row keeps no old text.
            int sku1 = Integer.parseInt(goods.getSku1_id());
            int sku2 = Integer.parseInt(goods.getSku2_id());
            if (sku1 > 0) {
                //显示颜色
                holder.colorText.setVisibility(View.VISIBLE);
                holder.colorText.setText(goods.getSku1_name() + " : " + goods.getSku1_value());
            } else {
                holder.colorText.setVisibility(View.GONE);
            }
            if (sku2 > 0) {
                //显示尺码
                holder.sizeText.setVisibility(View.VISIBLE);
                holder.sizeText.setText(goods.getSku2_name() + " : " + goods.getSku2_value());
            } else {
                holder.sizeText.setVisibility(View.GONE);
            }
            holder.shopPriceText.setText("" + goods.getGoods_shop_price());
            holder.marketPriceText.setText("" + goods.getMarket_price());
            holder.buyNumberText.setText("" + goods.getBuy_number());
            Glide.with(GoodsOrderDetailActivity.this).load(goods.getGoods_soure_img()).placeholder(R.drawable.no_data_empty).centerCrop().into(holder.goodsImage);


            return convertView;
        }
    }

    /**
     * Sends the cancel request; when the reply's success flag is true it reloads the detail, which
     * re-runs showStatusLayout for the new status.
     */
    private void cancelOrder() {
        loadingDialog.show();
        ApiService apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        Call<ResponseBody> task = apiService.cancelGoodsOrder(orderSn, userId, userToken);
        task.enqueue(new CancelCallback(this) {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                ToastUtil.showToast(GoodsOrderDetailActivity.this, "");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissing the loading dialog is posted before parsing so it closes even
                    // when the body is missing or is not JSON.
                    runOnUiThread(CancelHideLoadingRunnable.create(this));
                    String jsonStr = response.body().string();
                    LogUtil.log("GoodsOrderDetailActivity_cancel", jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    ToastUtil.showToast(GoodsOrderDetailActivity.this, jsonObject.optString("info"));
                    if (jsonObject.optBoolean("success")) {
                        loadOrderDetail();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(GoodsOrderDetailActivity.this, "");
                }
            }

            void hideLoading() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Countdown for the unpaid status; each tick rewrites mTvLimitTime with the minutes and
     * seconds left.
     */
    class PaymentCountDownTimer extends CustomCountDownTimer {

        public PaymentCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvLimitTime.setText("0\uff1a0 \u5206\u949f\u5185\u4e0d\u53bb\u652f\u4ed8\uff0c\u8ba2\u5355\u4f1a\u81ea\u52a8\u53d6\u6d88\u54e6\uff01");
        }

        @Override
        public void onTick(long millisUntilFinished, int cycleCount) {
            // E.g. 630,000 ms gives 630 s: hour 0, m 10, second 30, shown as "10:30". Seconds are
            // not zero-padded, so 65 s shows "1:5", and hours are dropped from the text.
            long hour = (millisUntilFinished / 1000) / 3600;
            long m = (millisUntilFinished / 1000 - hour * 3600) / 60;
            long second = (millisUntilFinished / 1000 - hour * 3600 - m * 60);
            mTvLimitTime.setText(m + ":" + second + " \u5206\u949f\u5185\u4e0d\u53bb\u652f\u4ed8\uff0c\u8ba2\u5355\u4f1a\u81ea\u52a8\u53d6\u6d88\u54e6\uff01");
        }
    }

    /**
     * Sends the confirm-receipt request; when the success flag is true it reloads the detail so
     * the completed status and evaluate button appear.
     */
    private void confirmReceipt() {
        loadingDialog.show();
        ApiService apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        Call<ResponseBody> task = apiService.confirmReceiveGoods(orderSn, userId, userToken);
        task.enqueue(new ReceiptCallback(this) {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                ToastUtil.showToast(GoodsOrderDetailActivity.this, "");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // ReceiptCallback supplies hideLoading itself, so this anonymous callback only
                    // adds the response handling.
                    runOnUiThread(ReceiptHideLoadingRunnable.create(this));
                    String jsonStr = response.body().string();
                    LogUtil.log("GoodsOrderDetailActivity_receive", jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    ToastUtil.showToast(GoodsOrderDetailActivity.this, jsonObject.optString("info"));
                    if (jsonObject.optBoolean("success")) {
                        loadOrderDetail();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(GoodsOrderDetailActivity.this, "");
                }
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Closes this screen after a login success instead of reloading it with the new
        // credentials.
        GoodsOrderDetailActivity.this.finish();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 10086 is handled; it places the call saved in callUri, or shows a long
        // toast when the permission is denied.
        switch (requestCode) {
            case 10086:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentCall = new Intent();
                    intentCall.setAction(Intent.ACTION_CALL);
                    intentCall.setData(callUri);
                    startActivity(intentCall);
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Base of the callback that loads the order detail: its retry click loads the detail again, and
     * the callback body says how the loading dialog is hidden.
     */
    static abstract class DetailCallback implements Callback<ResponseBody> {
        /**
         * The activity whose loadOrderDetail the retry click calls.
         */
        final GoodsOrderDetailActivity activity;

        DetailCallback(GoodsOrderDetailActivity activity) {
            this.activity = activity;
        }

        abstract void hideLoading();

        final void onReloadClick(View view) {
            activity.loadOrderDetail();
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held DetailCallback. It keeps
     * no other state.
     */
    static final class DetailHideLoadingRunnable implements Runnable {
      private final DetailCallback callback;

      private DetailHideLoadingRunnable(DetailCallback callback) {
        this.callback = callback;
      }

      /**
       * Factory used with runOnUiThread so that the dialog is dismissed on the UI thread.
       */
      public static Runnable create(DetailCallback callback) {
        return new DetailHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }

    /**
     * Base of the callback of a cancel request; the callback body says how the loading dialog is
     * hidden.
     */
    static abstract class CancelCallback implements Callback<ResponseBody> {
        /**
         * Held for subclasses; the anonymous subclass in cancelOrder uses the enclosing activity
         * directly.
         */
        final GoodsOrderDetailActivity activity;

        CancelCallback(GoodsOrderDetailActivity activity) {
            this.activity = activity;
        }

        abstract void hideLoading();
    }

    /**
     * Runnable whose only work is calling hideLoading on the held CancelCallback. It keeps
     * no other state.
     */
    static final class CancelHideLoadingRunnable implements Runnable {
      private final CancelCallback callback;

      private CancelHideLoadingRunnable(CancelCallback callback) {
        this.callback = callback;
      }

      public static Runnable create(CancelCallback callback) {
        return new CancelHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }

    /**
     * Base of the callback of a confirm-receipt request: hideLoading dismisses the screen's loading
     * dialog if it still shows.
     */
    static abstract class ReceiptCallback implements Callback<ResponseBody> {
        /**
         * Source of the loading dialog that hideLoading dismisses.
         */
        final GoodsOrderDetailActivity activity;

        ReceiptCallback(GoodsOrderDetailActivity activity) {
            this.activity = activity;
        }

        final void hideLoading() {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held ReceiptCallback. It keeps
     * no other state.
     */
    static final class ReceiptHideLoadingRunnable implements Runnable {
      private final ReceiptCallback callback;

      private ReceiptHideLoadingRunnable(ReceiptCallback callback) {
        this.callback = callback;
      }

      /**
       * Factory used with runOnUiThread in confirmReceipt so that the dialog is dismissed on the
       * UI thread.
       */
      public static Runnable create(ReceiptCallback callback) {
        return new ReceiptHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }
}
