/*
 * Screen for recharging a fuel card with a monthly package. The user picks one package in a
 * three-column grid and enters a monthly amount, and the screen shows the total, discounted and
 * saved prices before submitting. Data arrives through the AddOilView callbacks: showPackageList
 * fills rechargeOptions and maxMoney, showDefaultOilCard sets cardId and the card area, and
 * showMessage shows the notice bar. rechargeOptions, limitMoney, maxMoney and the amount field are
 * shared state: the selected package is the entry whose is_default is 1, and every amount check
 * and price refresh reads it. Clicks go through viewOnclick, and losing focus on the amount field
 * runs the same limit checks.
 */
package com.xi6666.ui.addoil.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.addoil.view.AddOilPayAct;
import com.xi6666.app.MvpActivity;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.cardbag.view.oilcard.AddOilCardAct;
import com.xi6666.common.OnValueChangedListener;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.login.view.LoginAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.addoil.adapter.PackageRechargeAdapter;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;
import com.xi6666.ui.addoil.contract.AddOilContract;
import com.xi6666.ui.addoil.model.AddOilModel;
import com.xi6666.ui.addoil.presenter.AddOilPresenter;
import com.xi6666.view.dialog.AddOilRechargeDetialDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 套餐加油
 */
public class PackageRechargeActivity extends MvpActivity<AddOilPresenter, AddOilModel> implements View.OnFocusChangeListener, OnValueChangedListener, AddOilContract.AddOilView {


    @BindView(R.id.iv_addoil_plus)
    ImageView mIvAddoilPlus;
    @BindView(R.id.ll_rootview)
    LinearLayout mLlRootView;
    @BindView(R.id.rc_package_type)
    RecyclerView mRcPackageType;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.iv_addoil_notifacation_close)
    ImageView mIvAddoilNotifacationClose;
    @BindView(R.id.txt_notifacation_content)
    TextView mTxtNotifacationContent;
    @BindView(R.id.rl_addoil_notifacation)
    RelativeLayout mRlAddoilNotifacation;
    @BindView(R.id.et_input_money)
    EditText mEtInputMoney;
    @BindView(R.id.iv_choice_card)
    ImageView mIvChoiceCard;
    @BindView(R.id.txt_addoil_card)
    TextView mTxtAddoilCard;
    @BindView(R.id.txt_oilcard_num)
    TextView mTxtOilcardNum;
    @BindView(R.id.txt_oil_card_type)
    TextView mTxtOilCardType;
    @BindView(R.id.iv_oil_card_bg)
    ImageView mIvOilCardBg;
    @BindView(R.id.iv_addoil_reduce)
    ImageView mIvAddoilReduce;
    @BindView(R.id.txt_recharge_detial)
    TextView mTxtRechargeDetial;
    @BindView(R.id.txt_addoil_time)
    TextView mTxtAddoilTime;
    @BindView(R.id.txt_addoil_original_price)
    TextView mTxtAddoilOriginalPrice;
    @BindView(R.id.txt_addoil_discount_price)
    TextView mTxtAddoilDiscountPrice;
    @BindView(R.id.txt_addoil_save_price)
    TextView mTxtAddoilSavePrice;
    @BindView(R.id.txt_arrival_time)
    TextView mTxtArrivalTime;

    /**
     * Upper bound for the monthly amount. It stays 5000 until showPackageList replaces it with the
     * server's max_money.
     */
    private int maxMoney = 5000;

    private PackageRechargeAdapter adapter;
    /**
     * Package entries shown by the adapter. The entry whose is_default is 1 is the current
     * selection, and onValueChanged leaves exactly one such entry.
     */
    private List<AddOilDataBean.DataBean> rechargeOptions = new ArrayList<>();
    /**
     * Stays empty until showDefaultOilCard runs; showLoading refuses to open payment while it is
     * empty.
     */
    private String cardId = "";
    /**
     * Lower bound for the monthly amount. A package whose limit_money is 0 means this default of
     * 100 applies.
     */
    private int limitMoney = 100;


    @Override
    public int getLayoutId() {
        return R.layout.activity_package_recharge;
    }

    /**
     * Reads the string as JSON rather than as an error text. When success is true, the four share
     * fields under data.data open a ShareDialog. A parse failure or a missing key is caught and
     * only printed.
     */
    @Override
    public void showError(String ex) {
        try {
            JSONObject obj = new JSONObject(ex);
            if (obj.getBoolean("success")) {
                new ShareDialog(this, obj.getJSONObject("data").
                        getJSONObject("data").getString("setSiteUrl"),
                        obj.getJSONObject("data").getJSONObject("data").getString("setTitle"),
                        obj.getJSONObject("data").getJSONObject("data").getString("setText"),
                        obj.getJSONObject("data").getJSONObject("data").getString("imagePath")).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTitleText() {
        return "套餐充值";
    }

    @Override
    public void showMessage(String message) {
        // An empty message leaves the notice bar unchanged.
        if (!TextUtils.isEmpty(message)) {
            mRlAddoilNotifacation.setVisibility(View.VISIBLE);
            mTxtNotifacationContent.setText(message);
        }
    }

    @Override
    public void initData() {
        // rightTextView gets the question icon and opens the help page; rightTextView2 gets the
        // share icon.
        rightTextView2.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView2.setBackgroundResource(R.drawable.ic_toolbar_share_black);
        rightTextView.setBackgroundResource(R.drawable.ic_toolbar_what_black);
        rightTextView.setOnClickListener(OilQuestionClickListener.create(this));
        rightTextView2.setOnClickListener(RechargeClickListener.create(this));
        // Moves the cursor after any text already in the amount field.
        mEtInputMoney.setSelection(mEtInputMoney.getText().length());
        // The activity's onFocusChange checks the amount when the field loses focus.
        mEtInputMoney.setOnFocusChangeListener(this);
        //触摸非EditText区域时让根布局获取焦点
        mLlRootView.setOnTouchListener(RechargeTouchListener.create(this));

        //套餐类型选择
        mRcPackageType.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PackageRechargeAdapter();
        adapter.setData(rechargeOptions);
        // The activity is the item listener, so a tap on the grid arrives as onValueChanged with
        // the tapped position.
        adapter.setOnItemClickListener(this);
        mRcPackageType.setAdapter(adapter);


        // Loading starts only after the adapter exists, because showPackageList calls
        // adapter.setData.
        presenter.loadAddOilData();
        presenter.loadNotice();
    }

    /**
     * A logged-out user is sent to the login screen instead of requesting the share.
     */
    void onShareClick(View view) {
        if (UserData.isLoginIn()) {
            showToast("请稍等,正在加载分享.");
            presenter.shareRecharge("1");
        } else {
            startActivity(new Intent(this, LoginAct.class));
        }
    }

    /**
     * Making the root layout focusable and requesting focus takes focus from the amount field,
     * which fires the check in onFocusChange. Returning false leaves the touch unconsumed.
     */
    boolean onRootTouch(View view, MotionEvent event) {
        mLlRootView.setFocusable(true);
        mLlRootView.setFocusableInTouchMode(true);
        mLlRootView.requestFocus();
        return false;
    }

    /**
     * Opens the oil-card question page under ApiService.baseUrl in HtmlAct, with the Android
     * device type as a query parameter.
     */
    void onOilQuestionClick(View view) {
        HtmlAct.start(this, ApiService.baseUrl +
                "index.php/Oilcard/oil_question?get_device_type=android");
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * Makes the tapped package the only selected one, then applies its minimum. Example: with
     * limit_money "300" and 200 entered, limitMoney becomes 300 and the field is reset to 300.
     * With limit_money "0", limitMoney becomes 100 and the entered amount is left alone. A
     * limit_money that is not numeric makes parseInt throw.
     */
    @Override
    public void onValueChanged(int position) {
        for (int i = 0; i < rechargeOptions.size(); i++) {
            rechargeOptions.get(i).setIs_default(0);
        }
        rechargeOptions.get(position).setIs_default(1);
        limitMoney = Integer.parseInt(rechargeOptions.get(position).getLimit_money()) == 0 ? 100 : Integer.parseInt(rechargeOptions.get(position).getLimit_money());
        if (Integer.parseInt(rechargeOptions.get(position).getLimit_money()) != 0 && !TextUtils.isEmpty(mEtInputMoney.getText().toString().trim()) && Integer.parseInt(mEtInputMoney.getText().toString().trim()) < limitMoney) {
            mEtInputMoney.setText("" + limitMoney);
        }
        adapter.notifyDataSetChanged();
        refreshPriceDisplay();

    }

    /**
     * Recomputes the price texts from the entered monthly amount and the selected package; an
     * empty field changes nothing. Example: 500 per month, package_return_number "6" and discount
     * 0.9 give all_money 3000, a discount price of (int)(0.9*3000)=2700 and a saving of 300. The
     * int cast truncates, so the discount price rounds down and the saving takes the fraction.
     */
    private void refreshPriceDisplay() {
        if (TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
            return;
        }
        for (int i = 0; i < rechargeOptions.size(); i++) {
            if (rechargeOptions.get(i).getIs_default() == 1) {
                mTxtAddoilTime.setText("充" + rechargeOptions.get(i).getPackage_return_number() + "个月");
                int private_return_number = Integer.parseInt(rechargeOptions.get(i).getPackage_return_number());
                int all_money = Integer.parseInt(mEtInputMoney.getText().toString().trim()) * private_return_number;
                double discount = rechargeOptions.get(i).getPackage_discount();
                mTxtAddoilOriginalPrice.setText(String.valueOf(all_money));
                // The strike-through marks the undiscounted total.
                mTxtAddoilOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                mTxtAddoilDiscountPrice.setText("折扣价" + (int) (discount * all_money) + "元");
                mTxtAddoilSavePrice.setText("省" + (all_money - (int) (discount * all_money)) + "元");
                mTxtArrivalTime.setText("首月" + mEtInputMoney.getText().toString().trim() + "元 当天购买后2小时内到账");
                mTxtRechargeDetial.setText(mEtInputMoney.getText().toString().trim() + "元/月*" + rechargeOptions.get(i).getPackage_return_number() + "个月=" + all_money + "元");

                //刷新文字颜色
                try {
                    // Colours only the number. The discount span starts after the three-character
                    // prefix, the saving span after its one-character prefix, and both end before
                    // the final character. Any span error is swallowed, and the plain text set
                    // above remains.
                    SpannableString dissPrice = new SpannableString(mTxtAddoilDiscountPrice.getText().toString().trim());
                    dissPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.redF53825)), 3, mTxtAddoilDiscountPrice.getText().toString().trim().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTxtAddoilDiscountPrice.setText(dissPrice);
                    SpannableString savePrice = new SpannableString(mTxtAddoilSavePrice.getText().toString().trim());
                    savePrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.redF53825)), 1, mTxtAddoilSavePrice.getText().toString().trim().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTxtAddoilSavePrice.setText(savePrice);
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Replaces the package list and the maximum amount with the server data. refreshPriceDisplay
     * runs before the loop, and the loop then sets limitMoney from the default package. A default
     * package with limit_money 0 leaves the earlier limitMoney in place.
     */
    @Override
    public void showPackageList(AddOilDataBean data) {
        maxMoney = data.getMax_money();
        rechargeOptions.clear();
        rechargeOptions.addAll(data.getData());
        adapter.setData(rechargeOptions);
        refreshPriceDisplay();
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getIs_default() == 1) {
                if (Integer.parseInt(data.getData().get(i).getLimit_money()) == 0) {
                } else {
                    limitMoney = Integer.parseInt(data.getData().get(i).getLimit_money());
                }
            }
        }
    }

    /**
     * Switches the card area from the no-card state to a bound card. card_type "1" selects the
     * first background, grey type text, white number text and the white chooser icon. Any other
     * value selects the second background and dark text.
     */
    @Override
    public void showDefaultOilCard(DefaultOilCardBean data) {
        mTxtAddoilCard.setVisibility(View.GONE);
        mTxtOilcardNum.setVisibility(View.VISIBLE);
        mTxtOilCardType.setVisibility(View.VISIBLE);
        mIvChoiceCard.setVisibility(View.VISIBLE);

        //刷新卡型
        if (TextUtils.equals(data.getData().getCard_type(), "1")) {
            mIvOilCardBg.setImageResource(R.drawable.ic_addoil_shihua_card);
            mTxtOilCardType.setTextColor(ContextCompat.getColor(this, R.color.gray929292));
            mTxtOilcardNum.setTextColor(Color.WHITE);
            mIvChoiceCard.setImageResource(R.drawable.ic_oil_card_choice_white);
        } else {
            mIvOilCardBg.setImageResource(R.drawable.ic_addoil_shiyou_card);
            mIvChoiceCard.setImageResource(R.drawable.ic_oil_card_choice);
            mTxtOilCardType.setTextColor(ContextCompat.getColor(this, R.color.black121212));
            mTxtOilcardNum.setTextColor(ContextCompat.getColor(this, R.color.black121212));
        }
        mTxtOilcardNum.setText(data.getData().getCard_number());
        mTxtOilCardType.setText(TextUtils.equals(data.getData().getCard_type(), "1") ? "中国石化" : "中国石油");
        // Once cardId is set, showLoading can open the payment screen.
        cardId = data.getData().getCard_id();
    }

    @Override
    public void showInstantRecharge(InstantRechargeBean data) {

    }

    /**
     * Shows the no-card state: it hides the number, type and chooser and shows the add-card
     * prompt. viewOnclick treats a GONE card number as meaning no card is bound.
     */
    @Override
    public void hideLoading() {
        mTxtOilcardNum.setVisibility(View.GONE);
        mTxtAddoilCard.setVisibility(View.VISIBLE);
        mTxtOilCardType.setVisibility(View.GONE);
        mIvOilCardBg.setImageResource(R.drawable.ic_addoil_no_card);
        mIvChoiceCard.setVisibility(View.GONE);
    }

    /**
     * Opens AddOilPayAct for the selected package, with the entered amount, package id and cardId
     * as extras. If cardId is empty, it shows an error toast and returns instead.
     */
    @Override
    public void showLoading() {
        for (int i = 0; i < rechargeOptions.size(); i++) {
            if (rechargeOptions.get(i).getIs_default() == 1) {
                if (TextUtils.isEmpty(cardId)) {
                    showToast("油卡信息错误");
                    return;
                }
                Intent intent = new Intent(this, AddOilPayAct.class);
                intent.putExtra("money", Integer.parseInt(mEtInputMoney.getText().toString().trim()));
                intent.putExtra("chargeType", rechargeOptions.get(i).getPackage_id());
                intent.putExtra("cardId", cardId);
                startActivity(intent);
            }
        }
    }

    /**
     * When focus is lost, corrects the amount in this order: an empty field becomes 1000;
     * otherwise the amount is raised to limitMoney, lowered to maxMoney, then rounded down to a
     * multiple of 100. Example with limit 100 and max 5000: 6050 becomes 5000, and 250 becomes
     * 200. Each step reads the field again after the previous step.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //失去焦点时校验输入的金额
        if (!hasFocus) {
            if (TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                showToast("请输入正确的金额");
                mEtInputMoney.setText("1000");
                refreshPriceDisplay();
            } else {
                if (Integer.parseInt(mEtInputMoney.getText().toString().trim()) < limitMoney) {
                    showToast("亲,充值金额不能低于" + limitMoney + "元!");
                    mEtInputMoney.setText("" + limitMoney);
                }
                if (Integer.parseInt(mEtInputMoney.getText().toString().trim()) > maxMoney) {
                    showToast("亲,充值金额不能超过" + maxMoney + "元!");
                    mEtInputMoney.setText("" + maxMoney);
                }
                if (Integer.parseInt(mEtInputMoney.getText().toString()) % 100 != 0) {
                    showToast("请输入100的倍数");
                    mEtInputMoney.setText("" + ((Integer.parseInt(mEtInputMoney.getText().toString())) / 100) * 100);
                }
                refreshPriceDisplay();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the default card is reloaded, or
        // the no-card state is shown when the user is logged out.
        if (UserData.isLoginIn()) {
            presenter.loadDefaultOilCard();
        } else {
            hideLoading();
        }
    }

    @OnClick({R.id.iv_addoil_notifacation_close, R.id.iv_choice_card, R.id.txt_oilcard_num, R.id.txt_addoil_card, R.id.btn_recharge, R.id.iv_addoil_reduce, R.id.iv_addoil_plus, R.id.txt_recharge_detial})
    public void viewOnclick(View v) {
        // One handler serves every bound click and chooses the action by view id.
        switch (v.getId()) {
            case R.id.iv_addoil_notifacation_close:
                mRlAddoilNotifacation.setVisibility(View.GONE);
                break;
            // There is no break here, so the chooser icon falls through to the card-number case
            // and both open CardBagAct with name 1.
            case R.id.iv_choice_card:
                //选择油卡
            case R.id.txt_oilcard_num:
                Intent intent = new Intent(PackageRechargeActivity.this, CardBagAct.class);
                intent.putExtra("name", 1);
                startActivity(intent);
                break;
            case R.id.txt_addoil_card:
                if (UserData.isLoginIn()) {
                    startActivity(new Intent(this, AddOilCardAct.class));
                } else {
                    startActivity(new Intent(this, LoginAct.class));
                }
                break;
            // The submit path needs a user id, a bound card (card number visible) and an amount
            // that passes the same checks as onFocusChange. Here each failed check corrects the
            // field and returns, so the user must tap again to submit.
            case R.id.btn_recharge:
                if (!TextUtils.isEmpty(UserData.getUserId())) {
                    if (mTxtOilcardNum.getVisibility() == View.GONE) {
                        startActivity(new Intent(PackageRechargeActivity.this, AddOilCardAct.class));
                        return;
                    }
                    if (TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                        showToast("请输入正确的金额");
                        mEtInputMoney.setText("1000");
                        return;
                    }
                    if (Integer.parseInt(mEtInputMoney.getText().toString().trim()) < limitMoney) {
                        showToast("亲,充值金额不能低于" + limitMoney + "元!");
                        mEtInputMoney.setText("" + limitMoney);
                        return;
                    }
                    if (Integer.parseInt(mEtInputMoney.getText().toString().trim()) > maxMoney) {
                        showToast("亲,充值金额不能超过" + maxMoney + "元!");
                        mEtInputMoney.setText("" + maxMoney);
                        return;
                    }
                    if (Integer.parseInt(mEtInputMoney.getText().toString()) % 100 != 0) {
                        showToast("请输入100的倍数");
                        mEtInputMoney.setText("" + ((Integer.parseInt(mEtInputMoney.getText().toString())) / 100) * 100);
                        return;
                    }
                    for (int i = 0; i < rechargeOptions.size(); i++) {
                        if (rechargeOptions.get(i).getIs_default() == 1) {
                            // Sends the selected package id with the user's id and token.
                            presenter.submitRecharge(rechargeOptions.get(i).getPackage_id(), UserData.getUserId(), UserData.getUserToken());
                        }
                    }
                } else {
                    startActivity(new Intent(PackageRechargeActivity.this, LoginAct.class));
                }
                break;
            // Lowers the amount by 100 and refuses once it is at or below limitMoney. Example with
            // limit 100: 200 becomes 100, and the next tap is refused. An empty field does
            // nothing.
            case R.id.iv_addoil_reduce:
                if (!TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                    if (Integer.parseInt(mEtInputMoney.getText().toString().trim()) <= limitMoney) {
                        showToast("亲,充值金额不能低于" + limitMoney + "元!");
                        return;
                    }
                    mEtInputMoney.setText("" + (Integer.parseInt(mEtInputMoney.getText().toString().trim()) - 100));
                    refreshPriceDisplay();
                }
                break;
            case R.id.iv_addoil_plus:
                if (TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                    return;
                }
                // Raises the amount by 100 and refuses once it reaches maxMoney. Example with max
                // 5000: 4900 becomes 5000, and the next tap is refused.
                if (Long.parseLong(mEtInputMoney.getText().toString().trim()) >= maxMoney) {
                    showToast("亲,充值金额不能超过最大金额" + maxMoney + "元!");
                    return;
                }
                mEtInputMoney.setText("" + (Integer.parseInt(mEtInputMoney.getText().toString().trim()) + 100));
                refreshPriceDisplay();
                break;
            // Opens the breakdown dialog for the entered amount and the selected package's month
            // count; an empty amount only shows a toast.
            case R.id.txt_recharge_detial:
                if (TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                    showToast("请输入正确的金额");
                    break;
                }
                AddOilRechargeDetialDialog dialog = new AddOilRechargeDetialDialog(this);
                for (int i = 0; i < rechargeOptions.size(); i++) {
                    if (rechargeOptions.get(i).getIs_default() == 1) {
                        dialog.initAdapter(Integer.parseInt(mEtInputMoney.getText().toString().trim()), Integer.parseInt(rechargeOptions.get(i).getPackage_return_number()));
                    }
                }
                dialog.toggleShowing();
                break;
        }
    }
}
