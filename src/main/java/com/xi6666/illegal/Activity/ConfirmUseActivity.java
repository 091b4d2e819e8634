/*
 * Lets a user confirm using a violation card on a set of violation records. onCreate binds the
 * views, initViews reads the credentials and intent extras and sets up the list, and
 * loadIllegalData fetches the records tied to log_id_str. A successful load fills the list, shows
 * the card summary and reveals the confirm button; a failed one shows the reload panel instead.
 * Confirm runs submitIllegalUse, which posts carNo, an optional phone and the log id, and on
 * success opens CommitSuccessActivity and closes this screen. Both requests share one loading
 * dialog, shown before each request and dismissed in each callback.
 */
package com.xi6666.illegal.Activity;

import okhttp3.ResponseBody;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.bean.IllegalUseBean;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.SpacingItemDecoration;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 使用违章卡页面
 */
public class ConfirmUseActivity extends BaseToolbarActivity {

    @BindView(R.id.btn_confirm_use)
    Button mBtnConfirmUse;
    @BindView(R.id.btn_reload_data)
    Button mBtnReloadData;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_reload_data)
    LinearLayout mLlReloadData;
    @BindView(R.id.tv_cs_illegal_card_num)
    TextView mTvCsIllegalCardNum;
    @BindView(R.id.tv_cs_illegal_card_type)
    TextView mTvCsIllegalCardType;
    @BindView(R.id.tv_cs_illegal_count)
    TextView mTvCsIllegalCount;
    @BindView(R.id.tv_cs_illegal_details)
    TextView mTvCsIllegalDetails;
    @BindView(R.id.use_xRecyclerView)
    XRecyclerView mUseXRecyclerView;
    @BindView(R.id.et_illegal_phone)
    EditText mEtIllegalPhone;


    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<IllegalUseBean.DataBean.ListBean> listItems = new ArrayList<>();

    private IllegalUseAdapter adapter;

    /**
     * Holds the last parsed load response.
     */
    private IllegalUseBean illegalUseBean;
    /**
     * Read from the log_id_str extra and sent with both the load and the submit request.
     */
    private String logId;
    private String userId;
    private String userToken;
    /**
     * Starts as the card_id extra and is replaced by the card id from a successful load; this is
     * the value passed on to CommitSuccessActivity.
     */
    private String cardId;
    /**
     * One dialog created in initViews and shared by both requests, so initViews must run before
     * any request.
     */
    private Dialog loadingDialog;

    /**
     * Car number of the first loaded record; it stays null until a load with at least one record
     * succeeds.
     */
    private String carNo;


    /**
     * Touches bound views, so it must run after ButterKnife.bind. It also sets up the dialog and
     * credentials that loadIllegalData needs, so it must run before the first load.
     */
    private void initViews() {
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();
        cardId = getIntent().getStringExtra("card_id");
        logId = getIntent().getStringExtra("log_id_str");
        // Refresh and load-more are turned off because the list is one fixed page filled by
        // loadIllegalData.
        mUseXRecyclerView.setPullRefreshEnabled(false);
        mUseXRecyclerView.setLoadingMoreEnabled(false);
        mUseXRecyclerView.setHasFixedSize(true);

        mUseXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IllegalUseAdapter(this, listItems, R.layout.item_use_illegal_card);
        mUseXRecyclerView.addItemDecoration(new SpacingItemDecoration(ConfirmUseActivity.this, 11, adapter));
        mUseXRecyclerView.setAdapter(adapter);

        // The screen starts in the reload state; only a server response swaps in the content and
        // the confirm button.
        mLlReloadData.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        mBtnConfirmUse.setVisibility(View.GONE);

        // The retry button reruns the same load with the same credentials and log id.
        mBtnReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadIllegalData();
            }
        });
    }


    /**
     * Fetches the records for logId and switches the screen between the reload panel and the
     * content, depending on how the request ends.
     */
    private void loadIllegalData() {

        // Shows the dialog only if it is not already up, for example when retry is tapped while
        // the first request is still running, since the reload panel is visible during that
        // request.
        if (!loadingDialog.isShowing()) {
            // the dialog is shown through the analytics agent
            Dialog dialog = loadingDialog;
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }

        // Builds a new Retrofit client for each call. The request runs asynchronously, and its
        // callbacks update the views.
        new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .build()
                .create(ApiService.class)
                .confirmUseIllegalCard(userId, userToken, logId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Dismisses the dialog only if it is still showing, since the submit
                        // request uses the same dialog.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // A transport failure restores the reload panel so the user can retry.
                        mLlReloadData.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                        mBtnConfirmUse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {

                            // The content is shown before parsing starts; any exception below puts
                            // the reload panel back.
                            mLlReloadData.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                            mBtnConfirmUse.setVisibility(View.VISIBLE);

                            // Retrofit leaves body() null for a non-2xx status, so that case
                            // throws here and ends in the catch.
                            String content = response.body().string();
                            LogUtil.log("confirmUseIllegalCard", content);
                            illegalUseBean = GsonUtils.fromJson(content, IllegalUseBean.class);

                            // When the server flag is false, the content stays visible and only
                            // the server's info text is shown as a toast.
                            if (illegalUseBean.isSuccess()) {
                                IllegalUseBean.DataBean data = illegalUseBean.getData();

                                // Refills the shared list in place and notifies the adapter, which
                                // holds the same list object.
                                listItems.clear();
                                listItems.addAll(data.getList());
                                adapter.notifyDataSetChanged();

                                // The first record's car number is what gets submitted. An empty
                                // list throws here and falls to the catch, which shows the reload
                                // panel.
                                carNo = listItems.get(0).getCarno();

                                /*显示卡号*/
                                cardId = data.getCard_id();
                                // For example, card_type 3 shows "3个月套餐", and money 200 with fen 6
                                // shows "(共罚款 ¥ 200，扣6分)".
                                mTvCsIllegalCardNum.setText(data.getCard_number());
                                mTvCsIllegalCardType.setText(data.getCard_type() + "个月套餐");
                                mTvCsIllegalCount.setText(data.getCount());
                                mTvCsIllegalDetails.setText("(共罚款 ¥ " + data.getMoney() + "，扣" + data.getFen() + "分)");

                            } else ToastUtil.showToast(
                                    ConfirmUseActivity.this, illegalUseBean.getInfo()
                            );

                        } catch (Exception e) {
                            // Any parse or view error returns the screen to the reload state.
                            e.printStackTrace();
                            mLlReloadData.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                            mBtnConfirmUse.setVisibility(View.GONE);
                        }

                    }
                });
    }


    //提交使用请求
    private void submitIllegalUse() {
        // Uses the same show-once guard as loadIllegalData.
        if (!loadingDialog.isShowing()) {
            // the dialog is shown through the analytics agent
            Dialog dialog = loadingDialog;
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }

        // The phone is optional: blank or whitespace-only input is sent as an empty string,
        // otherwise the trimmed text is sent.
        String strPhone = "";
        if (!TextUtils.isEmpty(mEtIllegalPhone.getText().toString().trim())) {
            strPhone = mEtIllegalPhone.getText().toString().trim();
        }

        // Sends carNo from the last successful load, together with the optional phone and logId.
        new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .build()
                .create(ApiService.class)
                .commitUseIllegalCard(userId, userToken, carNo, strPhone, logId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // A transport failure only shows a toast; the screen stays open so the
                        // user can press confirm again.
                        ToastUtil.showToast(ConfirmUseActivity.this, "使用违章卡失败,请稍后重试！");
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String content = response.body().string();
                            LogUtil.log("commitUseIllegalCard", content);
                            // optString and optBoolean return "" and false for missing keys, so a
                            // reply without a success key never navigates away.
                            JSONObject jsonObject = new JSONObject(content);
                            // The server's info text is shown whether or not the submit succeeded.
                            ToastUtil.showToast(ConfirmUseActivity.this, jsonObject.optString("info"));
                            if (jsonObject.optBoolean("success")) {
                                // On success, cardId (as updated by the load) goes to the success
                                // screen, and this screen finishes so that back does not return
                                // here.
                                Intent intent = new Intent(ConfirmUseActivity.this, CommitSuccessActivity.class);
                                intent.putExtra("card_id", cardId);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An error while reading or parsing the reply leaves the outcome
                            // unknown, so the toast asks the user to check the card status later
                            // instead of reporting a failure.
                            ToastUtil.showToast(ConfirmUseActivity.this, "提交结果未知,请稍后查看违章卡使用状态！");
                        }

                    }
                });
    }


    /**
     * Closes this screen on the login-success hook instead of reloading its data.
     */
    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "确认使用";
    }

    /**
     * Binds each record row: area, date with its last three characters dropped, description, fine
     * with "元" appended and points with "分" appended.
     */
    class IllegalUseAdapter extends BaseRecyclerAdapter<IllegalUseBean.DataBean.ListBean> {


        protected IllegalUseAdapter(Context context, List<IllegalUseBean.DataBean.ListBean> items, int layoutId) {
            super(context, items, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, IllegalUseBean.DataBean.ListBean data) {

            TextView tv_illegal_address = (TextView) holder.getView(R.id.item_illegal_address);
            TextView tv_illegal_date = (TextView) holder.getView(R.id.item_tv_illegal_date);
            TextView tv_illegal_comment = (TextView) holder.getView(R.id.item_tv_illegal_comment);
            TextView tv_illegal_money = (TextView) holder.getView(R.id.item_tv_illegal_money);
            TextView tv_illegal_fen = (TextView) holder.getView(R.id.item_tv_illegal_fen);

            tv_illegal_address.setText(data.getArea());
            String date = data.getDate_time();
            // Cuts the last three characters, so "xx:yy:zz" shows as "xx:yy"; a null value or one
            // shorter than three characters throws.
            tv_illegal_date.setText(date.substring(0, date.length() - 3));
            tv_illegal_comment.setText(data.getAct());
            // For example, money 200 shows "200 元" and fen 3 shows "3 分".
            tv_illegal_money.setText(data.getMoney() + " 元");
            tv_illegal_fen.setText(data.getFen() + " 分");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_use);
        // Binding has to come before initViews, which reads the bound views and then hands over to
        // the first load.
        ButterKnife.bind(this);

        initViews();
        loadIllegalData();
    }

    /**
     * Submits using carNo and cardId from the most recent load.
     */
    @OnClick(R.id.btn_confirm_use)
    public void onClick() {
        submitIllegalUse();
    }
}
