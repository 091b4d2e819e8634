/*
 * Runs the in-store payment screen: it reads the shop, order number and amount from the launch
 * intent, injects ApiService, then asks the server about the user's wash card and fills the card
 * rows before requesting a price preview. Each change to the amount field or the wash card
 * checkbox requests a new preview, which sets the random discount, the payable amount and the pay
 * button text. The pay button either sends an existing order number to the cashier or creates an
 * order first; a created order flagged is_dk goes through a confirm dialog and a deduction call
 * instead.
 */
package com.xi6666.ui.store.view;

import okhttp3.ResponseBody;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.xi6666.common.AppConstants;
import com.xi6666.common.UserData;
import com.xi6666.network.ApiService;
import com.xi6666.ui.cashier.BaseCashierAct;
import com.xi6666.ui.store.bean.UseCleanCardBean;
import com.xi6666.utils.DensityUtil;
import com.xi6666.view.dialog.BaseDialog;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class StorePayActivity extends MvpActivity {


    /**
     * Image beside the wash card checkbox; loadCleanCardInfo switches it between the available and
     * used card drawables.
     */
    @BindView(R.id.iv_qizhi)
    ImageView mIvQiZhi;
    @BindView(R.id.cb_use)
    CheckBox mCbUse;
    @BindView(R.id.txt_can_use)
    TextView mTxtCanUse;
    @BindView(R.id.txt_pay_random)
    TextView mTxtPayRandom;
    @BindView(R.id.txt_pay_money)
    TextView mTxtPayMoney;
    @BindView(R.id.btn_sure_pay)
    Button mBtnSurePay;
    @BindView(R.id.txt_notes)
    TextView mTvNotes;
    @BindView(R.id.et_total)
    EditText mEtTotal;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    /**
     * Filled by the injection in initData, so initData must run before any method here makes a
     * request.
     */
    @Inject
    ApiService apiService;
    @BindView(R.id.txt_consumption)
    TextView mTxtConsumption;
    @BindView(R.id.txt_day)
    TextView mTxtDay;
    /**
     * An empty or null orderSn means no order exists yet, which makes the pay button create one;
     * otherwise that number goes straight to the cashier.
     */
    private String orderSn;
    private String shopName;
    private String shopId;
    /**
     * Only seeds the amount field at start; every request reads the field's current text instead.
     */
    private String money;
    /**
     * When false, the amount field is locked; a missing extra reads as true.
     */
    private boolean canChangeMoney;

    /**
     * 启动
     */
    public static void start(Context context, String shopName, String shopId, String order_sn, String money) {
        // This overload leaves out canChangeMoney, so initData falls back to true and the amount
        // stays editable.
        Intent starter = new Intent(context, StorePayActivity.class);
        starter.putExtra("shopName", shopName);
        starter.putExtra("shopId", shopId);
        starter.putExtra("order_sn", order_sn);
        starter.putExtra("money", money);
        context.startActivity(starter);
    }

    /**
     * Same extras as the other start, plus canChangeMoney; passing false makes the launched screen
     * lock the amount field at the given money.
     */
    public static void start(Context context, String shopName, String shopId, String order_sn, String money, boolean canChangeMoney) {
        Intent starter = new Intent(context, StorePayActivity.class);
        starter.putExtra("shopName", shopName);
        starter.putExtra("shopId", shopId);
        starter.putExtra("order_sn", order_sn);
        starter.putExtra("money", money);
        starter.putExtra("canChangeMoney", canChangeMoney);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_pay;
    }

    @Override
    public String getTitleText() {
        return "支付页面";
    }

    @Override
    public void initData() {
        // The component graph is built and injected here, before anything reads apiService;
        // loadCleanCardInfo at the end of this method depends on that order.
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        // A missing string extra comes back null; shopName then shows as the text null because of
        // the concatenation below, and a null orderSn counts as empty in viewOnclick.
        shopName = getIntent().getStringExtra("shopName");
        shopId = getIntent().getStringExtra("shopId");
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        canChangeMoney = getIntent().getBooleanExtra("canChangeMoney", true);
        // Turning off both focus and input keeps the prefilled amount fixed.
        if (!canChangeMoney) {
            mEtTotal.setFocusable(false);
            mEtTotal.setEnabled(false);
        }
        mTxtName.setText("" + shopName);
        // The amount is written before bindListeners adds the TextWatcher, so this initial text
        // fires no preview request; the first preview comes from loadCleanCardInfo instead.
        mEtTotal.setText(money);
        bindListeners();

        // Runs after bindListeners, so the checkbox state set from the card response goes through
        // the checked listener installed there.
        loadCleanCardInfo();
    }


    /**
     * Maps the checkbox state to the wash card flag, "1" when checked and "0" otherwise, and
     * requests a preview with the trimmed text of the amount field.
     */
    void onUseCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            loadDeductionPreview(mEtTotal.getText().toString().trim(), "1");
        } else {
            loadDeductionPreview(mEtTotal.getText().toString().trim(), "0");
        }
    }

    /**
     * Asks the server for the payable amount for a given amount and wash card flag, making the
     * call on the io scheduler and handling the reply on the main thread. The reply's success flag
     * chooses between the server's figures and a fallback of zero discount plus the entered
     * amount; network errors are ignored and the previous figures stay.
     */
    private void loadDeductionPreview(String money, String is_use_wash_card) {
        apiService.calculateStorePay(UserData.getUserId(), money, orderSn, is_use_wash_card)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read as text and parsed by hand; a missing key or bad
                            // JSON stops at that point, reaches the outer catch and is only
                            // logged, so labels set before the failure keep their new text.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                mTxtPayRandom.setText("随机立减" + data.getString("minus_money") + "元");
                                mTxtPayMoney.setText("¥" + data.getString("order_money"));
                                try {
                                    // Sizes only the first character, the currency sign, at 10dp;
                                    // for ¥35.00 the span runs from 0 to 1 and the digits keep the
                                    // view's own size.
                                    SpannableString spanString = new SpannableString(mTxtPayMoney.getText());
                                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.dp2px(StorePayActivity.this, 10.0F));
                                    spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTxtPayMoney.setText(spanString);
                                } catch (Exception e) {
                                }

                                try {
                                    // Colors the figure between the four-character prefix and the
                                    // final character; for 随机立减2.5元, of length 8, the span runs
                                    // from 4 to 7, covering 2.5 and leaving 元 plain. An exception
                                    // while building the span leaves the text uncolored.
                                    SpannableString spanString = new SpannableString(mTxtPayRandom.getText());
                                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red_text));
                                    spanString.setSpan(span, 4, mTxtPayRandom.getText().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTxtPayRandom.setText(spanString);
                                } catch (Exception e) {
                                }
                                // An is_dk of 1 makes the button read as confirming a deduction;
                                // any other value makes it read as confirming a payment.
                                int isDk = data.getInt("is_dk");
                                if (isDk == 1) {
                                    mBtnSurePay.setText("确认抵扣");
                                } else {
                                    mBtnSurePay.setText("确认支付");
                                }
                            } else {
                                // When success is false, the preview falls back to no discount and
                                // the amount as typed, with no size or color span.
                                mTxtPayRandom.setText("随机立减0.0元");
                                mTxtPayMoney.setText("¥" + mEtTotal.getText().toString().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are dropped silently, so the last preview shown stays on screen.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Loads the user's wash card state once at start-up and fills the checkbox, card image,
     * days-to-next-use, balance and notes rows, then asks for a preview if the amount field holds
     * text.
     */
    private void loadCleanCardInfo() {

        apiService.getUseCleanCard(UserData.getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UseCleanCardBean>() {
                    @Override
                    public void onNext(UseCleanCardBean useCleanCardBean) {
                        if (useCleanCardBean.isSuccess()) {
                            // An is_used of 0 checks and enables the box and shows the normal card
                            // image; any other value unchecks it, makes it unclickable and shows
                            // the alternate image, so the user cannot opt in.
                            if (useCleanCardBean.getData().getIs_used() == 0) {
                                mCbUse.setChecked(true);
                                mCbUse.setClickable(true);
                                mIvQiZhi.setImageResource(R.drawable.ic_clean_car_card);
                            } else {
                                mCbUse.setChecked(false);
                                mCbUse.setClickable(false);
                                mIvQiZhi.setImageResource(R.drawable.ic_clean_car_card_pre);
                            }
                            // Zero days shows the plain deduction label. Otherwise the day count
                            // is shown and colored from index 8, which is the space after the
                            // eight-character prefix; for 3 days the text has length 12, and the
                            // span from 8 to 12 covers the number and 天.
                            if (useCleanCardBean.getData().getWashcard_next_used_time() == 0) {
                                mTxtDay.setText("使用洗车卡抵扣");
                            } else {
                                mTxtDay.setText("距离下次使用还有 " + useCleanCardBean.getData().getWashcard_next_used_time() + " 天");
                                try {
                                    SpannableString spanString = new SpannableString(mTxtDay.getText());
                                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red_text));
                                    spanString.setSpan(span, 8, mTxtDay.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTxtDay.setText(spanString);
                                } catch (Exception e) {
                                }
                            }

                            // The currency sign sits at index 7, right after the seven-character
                            // prefix, so the black span from 7 to the end covers the sign and the
                            // amount; for a balance of 50 it runs from 7 to 10.
                            mTxtCanUse.setText("洗车卡可用余额￥" + useCleanCardBean.getData().getWashcard_cash_amount());
                            try {
                                SpannableString spanString = new SpannableString(mTxtCanUse.getText());
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
                                spanString.setSpan(span, 7, mTxtCanUse.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTxtCanUse.setText(spanString);
                            } catch (Exception e) {
                            }

                            // The remark is colored on the two characters six and five places from
                            // its end; for a 20-character remark the span runs from 14 to 16. A
                            // remark shorter than six characters makes setSpan throw, and the
                            // catch leaves it plain.
                            mTvNotes.setText(useCleanCardBean.getData().getWashcard_remark());
                            try {
                                SpannableString spanString = new SpannableString(mTvNotes.getText());
                                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red_text));
                                spanString.setSpan(span, (mTvNotes.getText().length() - 6), (mTvNotes.getText().length() - 4), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvNotes.setText(spanString);
                            } catch (Exception e) {
                            }
                        }
                        // Runs whether or not the card request reported success, so a prefilled
                        // amount still gets a preview; an empty field skips it. The flag comes
                        // from the checkbox as set just above.
                        if (!TextUtils.isEmpty(mEtTotal.getText().toString().trim()))
                            loadDeductionPreview(mEtTotal.getText().toString().trim(), mCbUse.isChecked() ? "1" : "0");
                    }

                    // A failed card request only shows the error text as a toast, and no preview
                    // is requested on this path.
                    @Override
                    public void onError(Throwable throwable) {
                        showToast(throwable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    // 洗车卡勾选和金额输入变化时重新计算应付金额
    private void bindListeners() {
        // The checked listener comes from StorePayCheckedListener.create; the watcher below covers
        // edits to the amount.
        CompoundButton.OnCheckedChangeListener checkedListener = StorePayCheckedListener.create(this);
        mCbUse.setOnCheckedChangeListener(checkedListener);
        mEtTotal.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including when the field becomes empty, and sends the
                // trimmed text with the current checkbox flag; each edit starts a separate
                // request.
                String trim = s.toString().trim();
                String is_use_wash_card = mCbUse.isChecked() ? "1" : "0";
                loadDeductionPreview(trim, is_use_wash_card);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onLoginSuccess() {
        finish();
    }


    /**
     * Handles the pay button: it checks that an amount was typed, stores the shop id in the shared
     * AppConstants.shopId, then chooses between creating an order and going straight to the
     * cashier.
     */
    @OnClick({R.id.btn_sure_pay})
    public void viewOnclick(View view) {

        switch (view.getId()) {
            case R.id.btn_sure_pay:
                String usewash = mCbUse.isChecked() ? "1" : "0";
                String money = mEtTotal.getText().toString().trim();
                // Only emptiness is checked here; any non-empty text goes to the server as typed.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入正确的金额");
                    return;
                }

                // Written to shared static state before either branch, so it holds this shop even
                // if order creation later fails.
                AppConstants.shopId = shopId;
                // No order number means no order yet, so one is created from the amount, wash card
                // flag and shop id. When a number exists, the typed amount and checkbox are not
                // sent and that order goes to the cashier unchanged.
                if (TextUtils.isEmpty(orderSn)) {
                    apiService.createStoreOrder(UserData.getUserId(), money, usewash, shopId)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ResponseBody>() {
                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    try {
                                        String string = responseBody.string();
                                        JSONObject jsonObject = new JSONObject(string);
                                        // The new order number is taken from data before the
                                        // success flag is checked; a reply without data.order_sn
                                        // reaches the outer catch and is only logged.
                                        final String newOrderSn = jsonObject.getJSONObject("data").getString("order_sn");
                                        boolean success = jsonObject.getBoolean("success");
                                        if (success) {

                                            // An is_dk of 1 settles the order by deduction: the
                                            // user confirms in a dialog and no cashier screen
                                            // opens. Any other value sends the order to the
                                            // cashier with the store type.
                                            if (jsonObject.getJSONObject("data").getInt("is_dk") == 1) {
                                                BaseDialog dialog = new BaseDialog(StorePayActivity.this);
                                                dialog.setMessage("是否确认抵扣?");
                                                dialog.setButtonTexts("取消", "确认");
                                                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                        // The deduction call uses the order number captured
                                                        // from the create reply, not the orderSn field.
                                                        apiService.confirmDeduction(newOrderSn)
                                                                .subscribeOn(rx.schedulers.Schedulers.io())
                                                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                                .subscribe(new Subscriber<ResponseBody>() {
                                                                    @Override
                                                                    public void onNext(ResponseBody responseBody) {
                                                                        try {
                                                                            String string = responseBody.string();
                                                                            JSONObject jsonObject = new JSONObject(string);
                                                                            boolean success = jsonObject.getBoolean("success");
                                                                            if (success) {
                                                                                // On success the user goes to the order evaluation
                                                                                // screen and this screen closes; the info message is
                                                                                // shown as a toast whether or not the deduction
                                                                                // succeeded.
                                                                                StoreOrderEvaluateActivity.launch(StorePayActivity.this, newOrderSn);
                                                                                finish();
                                                                            }
                                                                            showToast(jsonObject.getString("info"));
                                                                        } catch (IOException e) {
                                                                            e.printStackTrace();
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable throwable) {

                                                                    }

                                                                    @Override
                                                                    public void onCompleted() {

                                                                    }
                                                                });
                                                        // The dialog closes as soon as the deduction request
                                                        // is subscribed, before its reply arrives.
                                                        dialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        // Cancelling only closes the dialog and leaves the
                                                        // created order as is; orderSn is not updated, so
                                                        // pressing pay again takes the create branch again.
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            } else {

                                                // The order number is read from the reply again; it
                                                // is the same value held in newOrderSn.
                                                BaseCashierAct.start(StorePayActivity.this, "store", jsonObject.getJSONObject("data").getString("order_sn"));
                                                finish();
                                            }
                                        } else {
                                            showToast(jsonObject.getString("info"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Network-level failures of order creation produce no message for
                                // the user.
                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
                } else {
                    // An existing order skips creation, opens the cashier with the store type, and
                    // closes this screen right away.
                    BaseCashierAct.start(StorePayActivity.this, "store", orderSn);
                    finish();
                }

                break;
        }
    }

}
