/*
 * Runs the violation query for one car and lists the results. onCreate sets up a list without
 * refresh, whose adapter shares the items list, shows the plate and a loading dialog, and calls
 * query. query reads all its parameters from the intent extras each time, so the reload button
 * repeats the same request. Success refills items and the summary line; any failure swaps the
 * content for the reload panel.
 */
package com.xi6666.illegal.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.ResponseBody;

import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.bean.IllegalUseBean;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The violations of one car, with their count, fines and points. Extras: "userid", "car_no",
 * "city_code", "engineno", "classno", "province_code".
 */
public class IllegalFindResultAct extends BaseToolbarActivity {

    /**
     * Handed to ResultAdapter in onCreate. query clears and refills it in place, then notifies the
     * adapter.
     */
    private final List<IllegalUseBean.DataBean.ListBean> items = new ArrayList<>();
    private ResultAdapter adapter;
    private LinearLayout contentLayout;
    private LinearLayout reloadLayout;
    private TextView carNoText;
    private TextView summaryText;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_find_result);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        reloadLayout = (LinearLayout) findViewById(R.id.ll_reload_data);
        carNoText = (TextView) findViewById(R.id.tv_find_result_car_no);
        summaryText = (TextView) findViewById(R.id.tv_find_result_summary);
        XRecyclerView list = (XRecyclerView) findViewById(R.id.xrlv_find_result);
        // Refresh and load-more are both off, because all results come in one response.
        list.setPullRefreshEnabled(false);
        list.setLoadingMoreEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter(this, items, R.layout.item_use_illegal_card);
        list.setAdapter(adapter);
        findViewById(R.id.btn_reload_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
        carNoText.setText(getIntent().getStringExtra("car_no"));
        // Created once in onCreate. query shows it only if it is not already showing, so both
        // onCreate and the reload button can call query.
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        query();
    }

    private void query() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The user id comes from the "userid" extra, while the token is read from UserData at call
        // time.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                .build().create(ApiService.class)
                .queryIllegal(getIntent().getStringExtra("userid"), UserData.getUserToken(),
                        getIntent().getStringExtra("car_no"), getIntent().getStringExtra("city_code"),
                        getIntent().getStringExtra("engineno"), getIntent().getStringExtra("classno"),
                        getIntent().getStringExtra("province_code"))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loadingDialog.dismiss();
                        showReload(true);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        loadingDialog.dismiss();
                        try {
                            // A null body on an error status, or unparsable JSON, falls into the
                            // catch and shows the reload panel.
                            IllegalUseBean bean = GsonUtils.fromJson(response.body().string(), IllegalUseBean.class);
                            if (bean.isSuccess()) {
                                IllegalUseBean.DataBean data = bean.getData();
                                items.clear();
                                items.addAll(data.getList());
                                adapter.notifyDataSetChanged();
                                // For example, a count of 2, money 200 and 6 points reads
                                // "共2条违章，罚款 ¥200，扣6分".
                                summaryText.setText("共" + data.getCount() + "条违章，罚款 ¥" + data.getMoney() + "，扣" + data.getFen() + "分");
                                showReload(false);
                            } else {
                                ToastUtil.showToast(IllegalFindResultAct.this, bean.getInfo());
                                showReload(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showReload(true);
                        }
                    }
                });
    }

    /**
     * Shows exactly one of the reload panel and the content.
     */
    private void showReload(boolean reload) {
        reloadLayout.setVisibility(reload ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(reload ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "查询结果";
    }

    /**
     * Binds one violation per row: place, time, offence, fine in yuan and points.
     */
    class ResultAdapter extends BaseRecyclerAdapter<IllegalUseBean.DataBean.ListBean> {
        ResultAdapter(Context context, List<IllegalUseBean.DataBean.ListBean> items, int layoutId) {
            super(context, items, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, IllegalUseBean.DataBean.ListBean data) {
            holder.setText(R.id.item_illegal_address, data.getArea());
            holder.setText(R.id.item_tv_illegal_date, data.getDate_time());
            holder.setText(R.id.item_tv_illegal_comment, data.getAct());
            holder.setText(R.id.item_tv_illegal_money, data.getMoney() + " 元");
            holder.setText(R.id.item_tv_illegal_fen, data.getFen() + " 分");
        }
    }
}
