/*
 * start puts the log id into the "log_id" extra, and setUp reads it back for every request. load
 * clears the error view, shows loading and fetches the details; a network failure swaps in the
 * error view, whose click runs load again. Pressing cancel sends cancelOrder for the same log id.
 * A successful cancel runs load again, so the status and the button follow the server.
 */
package com.xi6666.illegal.see.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.illegal.see.bean.CancelOrderBean;
import com.xi6666.illegal.see.bean.UsageDetailsBean;
import com.xi6666.illegal.see.mvp.UsageDetailsContract;
import com.xi6666.illegal.see.mvp.UsageDetailsModel;
import com.xi6666.illegal.see.mvp.UsageDetailsPresenter;

/**
 * One use of a violation card ("log_id"): the violation, the card and the order's state. While the
 * order waits for review (do_status "1") it can be cancelled.
 */
public class UsageDetailsAct extends BaseToolbarView<UsageDetailsPresenter, UsageDetailsModel>
        implements UsageDetailsContract.View {

    public static void start(Activity from, String logId) {
        Intent intent = new Intent(from, UsageDetailsAct.class);
        intent.putExtra("log_id", logId);
        from.startActivity(intent);
    }

    private TextView orderSnText;
    private TextView statusText;
    private TextView cardNumberText;
    private TextView actText;
    private TextView areaText;
    private TextView dateText;
    private TextView moneyText;
    private TextView infoText;
    private Button cancelButton;
    private String logId;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_usage_details;
    }

    @Override
    public String getToolbarTitle() {
        return "使用详情";
    }

    @Override
    public void setUp(View root) {
        logId = getIntent().getStringExtra("log_id");
        orderSnText = (TextView) root.findViewById(R.id.usage_details_order_sn_tv);
        statusText = (TextView) root.findViewById(R.id.usage_details_status_tv);
        cardNumberText = (TextView) root.findViewById(R.id.usage_details_card_number_tv);
        actText = (TextView) root.findViewById(R.id.usage_details_act_tv);
        areaText = (TextView) root.findViewById(R.id.usage_details_area_tv);
        dateText = (TextView) root.findViewById(R.id.usage_details_date_tv);
        moneyText = (TextView) root.findViewById(R.id.usage_details_money_tv);
        infoText = (TextView) root.findViewById(R.id.usage_details_info_tv);
        cancelButton = (Button) root.findViewById(R.id.usage_details_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.cancelOrder(logId);
            }
        });
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // The first load runs at the end of setUp, after every view it fills has been found.
        load();
    }

    private void load() {
        // Hiding the error first matters when load is run from the error view's retry.
        hideError();
        showLoading();
        presenter.fetchUsageDetails(logId);
    }

    /**
     * Maps the server's do_status code to its label; any other code, for example "5", is shown as
     * the raw code.
     */
    private static String statusName(String doStatus) {
        switch (doStatus) {
            case "1":
                return "待审核";
            case "2":
                return "处理中";
            case "3":
                return "已取消";
            case "4":
                return "已完成";
            default:
                return doStatus;
        }
    }

    @Override
    public void showUsageDetails(UsageDetailsBean bean) {
        hideLoading();
        // A reply with success false only toasts its info, and the fields keep whatever they
        // showed before.
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        UsageDetailsBean.DataBean data = bean.data;
        orderSnText.setText("详情编号: " + data.order_sn);
        statusText.setText(statusName(data.do_status));
        // For example, card_number "A1" with surplus_number "2" gives "违章卡号: A1（剩余2次）".
        cardNumberText.setText("违章卡号: " + data.card_number + "（剩余" + data.surplus_number + "次）");
        actText.setText(data.act);
        areaText.setText(data.area);
        dateText.setText("违章时间: " + data.date_time);
        // For example, money "200" and fen "3" give "罚款 ¥200，扣3分".
        moneyText.setText("罚款 ¥" + data.money + "，扣" + data.fen + "分");
        infoText.setText(data.order_info);
        // TextUtils.equals accepts null, so a missing do_status hides the button instead of
        // failing.
        cancelButton.setVisibility(TextUtils.equals("1", data.do_status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCancelResult(CancelOrderBean bean) {
        hideLoading();
        showToast(bean.info);
        if (bean.success) {
            // A failed cancel leaves the page as it is; only a success refreshes it.
            load();
        }
    }

    @Override
    public void showErrorMessage() {
        // Only hides loading and toasts; the details already shown stay.
        hideLoading();
        showToast("操作失败，请稍后重试");
    }

    @Override
    public void showNetworkError() {
        showError();
    }
}
