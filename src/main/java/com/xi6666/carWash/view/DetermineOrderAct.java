/*
 * Loads the order for one service, shows its shop, service, price and mobile, and sends the user
 * to the cashier with the order number. orderSn and orderFailed gate the submit button: while
 * there is no order yet, submit either waits or, after a refused reply, reloads.
 */
package com.xi6666.carWash.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.mvp.bean.DetermineOrderBean;
import com.xi6666.carWash.view.custom.BottomMoenyView;
import com.xi6666.carWash.view.mvp.DetermineOrderContract;
import com.xi6666.carWash.view.mvp.DetermineOrderModel;
import com.xi6666.carWash.view.mvp.DetermineOrderPresenter;

/**
 * Confirms the order of one service before it goes to the cashier.
 */
public class DetermineOrderAct extends BaseToolbarView<DetermineOrderPresenter, DetermineOrderModel> implements DetermineOrderContract.View {

    private TextView shopNameTv;
    private TextView shopAddressTv;
    private TextView serviceNameTv;
    private TextView servicePriceTv;
    private TextView mobileTv;
    private BottomMoenyView bottomView;

    private String serviceId;
    private String orderSn;
    /**
     * Set when the server refused the order; a later submit then reloads instead of waiting.
     */
    private boolean orderFailed;

    public static void start(Context context, String serviceId) {
        Intent intent = new Intent(context, DetermineOrderAct.class);
        intent.putExtra("service_id", serviceId);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "确认订单";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_determine_order;
    }

    @Override
    public void setUp(View root) {
        shopNameTv = (TextView) root.findViewById(R.id.determine_order_shop_tv);
        shopAddressTv = (TextView) root.findViewById(R.id.determine_order_address_tv);
        serviceNameTv = (TextView) root.findViewById(R.id.determine_order_service_tv);
        servicePriceTv = (TextView) root.findViewById(R.id.determine_order_price_tv);
        mobileTv = (TextView) root.findViewById(R.id.determine_order_mobile_tv);
        bottomView = (BottomMoenyView) root.findViewById(R.id.determine_order_bottom);
        bottomView.setOnRightClickListener(DetermineOrderClickListener.create(this));
        setOnErrorClickListener(v -> loadOrder());

        serviceId = getIntent().getStringExtra("service_id");
        loadOrder();
    }

    private void loadOrder() {
        // Cleared first, so a submit during the retry waits instead of starting another load.
        orderFailed = false;
        hideError();
        showLoading();
        presenter.loadOrder(serviceId);
    }

    /**
     * Submit: the confirmed order goes to the cashier.
     */
    void onViewClicked(View view) {
        // Three cases: an order number goes to the cashier, a refused load is retried, and a load
        // still in flight only shows a toast.
        if (orderSn == null) {
            if (orderFailed) {
                loadOrder();
                return;
            }
            showToast("订单加载中,请稍候");
            return;
        }
        CashierAct.start(this, orderSn);
    }

    @Override
    public void showOrder(DetermineOrderBean orderBean) {
        hideLoading();
        // orderSn is not set here, so with no earlier order the next submit reloads.
        if (!orderBean.success) {
            orderFailed = true;
            showToast(orderBean.info);
            return;
        }
        DetermineOrderBean.DataBean data = orderBean.data;
        // Set before the views are filled; once it is set, a submit always opens the cashier with
        // it.
        orderSn = data.order_sn;
        shopNameTv.setText(data.shop_name);
        shopAddressTv.setText(data.shop_address);
        serviceNameTv.setText(data.service_name);
        servicePriceTv.setText("¥" + data.service_price);
        mobileTv.setText(data.user_mobile);
        // The bottom bar shows the service price as the total to pay.
        bottomView.setMoney(data.service_price);
    }
}
