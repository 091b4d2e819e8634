/*
 * Pays one order in three steps: loadCashier fetches the summary and offers the wash card; ticking
 * or unticking the card asks the presenter for the new amount; the pay button either settles a
 * fully covered order through loadBase or fetches WeChat or Alipay parameters. WeChat reports back
 * through an EventBus event and Alipay through aliPayHandler, and both end in showPayResult, which
 * moves a paid order on to its evaluation and closes the screen. The activity stays registered
 * with EventBus from setUp until onDestroy.
 */
package com.xi6666.carWash.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.xi6666.R;
import com.xi6666.alipay.PayResult;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.view.custom.BottomMoenyView;
import com.xi6666.carWash.view.custom.CashierPayView;
import com.xi6666.carWash.view.custom.CashierPayViewTwo;
import com.xi6666.carWash.view.custom.PayMethod;
import com.xi6666.carWash.view.mvp.CashierContract;
import com.xi6666.carWash.view.mvp.CashierModel;
import com.xi6666.carWash.view.mvp.CashierPresenter;
import com.xi6666.carWash.view.mvp.bean.CashierBean;
import com.xi6666.carWash.view.mvp.bean.CashierDiscountBean;
import com.xi6666.common.PaymentHelper;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.ui.store.view.StoreOrderEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays a service order: the wash card can take its share first, WeChat or Alipay pays the rest.
 */
public class CashierAct extends BaseToolbarView<CashierPresenter, CashierModel> implements CashierContract.View {

    /**
     * pay_id of each pay method, by PayMethod.type: WeChat 5, Alipay 4.
     */
    private static final String[] PAY_IDS = {"5", "4"};

    private TextView shopNameTv;
    private TextView serviceNameTv;
    private TextView orderAmountTv;
    private CashierPayViewTwo cardPayView;
    private CashierPayView payView;
    private BottomMoenyView bottomView;

    private String orderSn;
    /**
     * Amount still to pay, as the server sent it; it stays null until the summary arrives, and
     * while null the pay button does nothing.
     */
    private String payAmount;
    /**
     * Whether the server last confirmed the card as used; false until a discount reply says so.
     */
    private boolean useCard;

    @SuppressLint("HandlerLeak")
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String status = new PayResult((String) msg.obj).getResultStatus();
            // Status 8000 only shows a toast and leaves the screen open; 9000 counts as paid, and
            // any other status as failed.
            if (TextUtils.equals(status, "8000")) {
                showToast("支付结果确认中");
            } else {
                showPayResult(TextUtils.equals(status, "9000"));
            }
        }
    };

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, CashierAct.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "收银台";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void setUp(View root) {
        EventBus.getDefault().register(this);
        shopNameTv = (TextView) root.findViewById(R.id.cashier_shop_tv);
        serviceNameTv = (TextView) root.findViewById(R.id.cashier_service_tv);
        orderAmountTv = (TextView) root.findViewById(R.id.cashier_amount_tv);
        cardPayView = (CashierPayViewTwo) root.findViewById(R.id.cashier_card_cpv);
        payView = (CashierPayView) root.findViewById(R.id.cashier_pay_cpv);
        bottomView = (BottomMoenyView) root.findViewById(R.id.cashier_bottom);
        bottomView.setOnRightClickListener(CashierClickListener.create(this));
        cardPayView.setOnCashierItemListener((position, isChecked) ->
                presenter.loadDiscount(orderSn, isChecked ? "0" : "1", position));
        setOnErrorClickListener(v -> loadCashier());

        // Read before the first load, which needs it for the request.
        orderSn = getIntent().getStringExtra("order_sn");
        loadCashier();
    }

    private void loadCashier() {
        hideError();
        showLoading();
        presenter.loadCashier(orderSn);
    }

    /**
     * Pay: with nothing left to pay the wash card settles the order, otherwise the chosen method
     * is asked for its parameters.
     */
    void onClicked(View view) {
        if (payAmount == null) {
            return;
        }
        showLoading();
        // With the card in use and a payAmount of, for example, "0.00", the card covers everything
        // and no pay method is asked for; payAmount must parse as a number here.
        if (useCard && Double.parseDouble(payAmount) <= 0) {
            presenter.loadBase(orderSn);
        } else {
            // PayMethod.type picks the pay_id: type 0 sends "5", type 1 sends "4".
            presenter.loadCashierDetail(orderSn, PAY_IDS[payView.getSelectedMethod().type]);
        }
    }

    @Override
    public void showCashierSummary(CashierBean cashierBean) {
        hideLoading();
        if (!cashierBean.success) {
            showToast(cashierBean.info);
            return;
        }
        CashierBean.DataBean data = cashierBean.data;
        shopNameTv.setText(data.shop_name);
        serviceNameTv.setText(data.service_name);
        orderAmountTv.setText("¥" + data.order_amount);
        showPayAmount(data.pay_amount);

        PayMethod card = new PayMethod();
        card.name = "洗车卡抵扣(余额¥" + data.card_balance + ")";
        card.hint = "洗车卡";
        card.extra = "可用余额:¥" + data.card_balance;
        card.checked = true;
        List<PayMethod> cards = new ArrayList<>();
        cards.add(card);
        // The selection is cleared only after the items are set, so the card starts unselected;
        // showDiscount selects it once the server confirms use.
        cardPayView.setUnSelect(true);
        cardPayView.setItemDatas(cards);
        cardPayView.clearSelection();
    }

    @Override
    public void showDiscount(CashierDiscountBean discount, int type) {
        if (!discount.success) {
            showToast(discount.info);
            return;
        }
        // Only a use_status of "1" counts as using the card; anything else clears the selection,
        // so the view follows the server, not the tap.
        useCard = TextUtils.equals("1", discount.data.use_status);
        if (useCard) {
            cardPayView.setSelectPosition(type);
        } else {
            cardPayView.clearSelection();
        }
        // The new amount replaces the old one both in the field and in the bottom bar.
        showPayAmount(discount.data.pay_amount);
    }

    private void showPayAmount(String amount) {
        payAmount = amount;
        bottomView.setMoney(amount);
    }

    @Override
    public void showCashierDetail(CashierBean cashierBean) {
        hideLoading();
        if (!cashierBean.success) {
            showToast(cashierBean.info);
            return;
        }
        // Type 0 pays by WeChat with the wxpay value turned to text; any other type pays by
        // Alipay.
        if (payView.getSelectedMethod().type == 0) {
            new PaymentHelper(this).pay(String.valueOf(cashierBean.data.wxpay));
        } else {
            String orderInfo = cashierBean.data.zhifubao;
            // PayTask.pay blocks, so it runs off the main thread and hands its result back as a
            // message.
            new Thread(() -> {
                Message msg = new Message();
                msg.obj = new PayTask(CashierAct.this).pay(orderInfo, true);
                aliPayHandler.sendMessage(msg);
            }).start();
        }
    }

    @Override
    public void showBase(BaseBean base) {
        hideLoading();
        // Card-only payment has no third-party step, so success here means the order is paid.
        if (base.success) {
            showPayResult(true);
        } else {
            showToast(base.info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPay(WeChatPayEvent event) {
        // Code -2 only shows a toast; 0 counts as paid, and any other code as failed.
        if (event.getMsg() == -2) {
            showToast("支付已取消");
        } else {
            showPayResult(event.getMsg() == 0);
        }
    }

    /**
     * A paid order goes on to its evaluation.
     */
    private void showPayResult(boolean paid) {
        if (paid) {
            showToast("支付成功");
            // Launched before finish, so the evaluation screen takes this one's place.
            StoreOrderEvaluateActivity.launch(this, orderSn);
            finish();
        } else {
            showToast("支付失败");
        }
    }

    @Override
    public void showCashierError() {
        showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
