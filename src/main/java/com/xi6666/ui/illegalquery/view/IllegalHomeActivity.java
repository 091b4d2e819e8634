/*
 * Home screen for violation queries. It lists the user's saved cars and uses the type extra to
 * switch its labels between a query mode and a payment mode. The presenter fills one cars list
 * that the adapter shares. Every onResume, pull-to-refresh and failure callback restarts loading
 * from page 1, while load-more continues from the presenter's current page. Adding a car and
 * opening orders both send a logged-out user to the login screen first.
 */
package com.xi6666.ui.illegalquery.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.MvpActivity;
import com.xi6666.common.UserData;
import com.xi6666.login.view.LoginAct;
import com.xi6666.ui.illegalquery.adapter.IllegaQueryAdapter;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;
import com.xi6666.ui.illegalquery.contract.IllegaHomeContract;
import com.xi6666.ui.illegalquery.model.IllegalQueryRepository;
import com.xi6666.ui.illegalquery.presenter.IllegalHomePresenter;
import com.xi6666.view.dialog.WaitDialogFactory;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IllegalHomeActivity
        extends MvpActivity<IllegalHomePresenter, IllegalQueryRepository>
        implements IllegaHomeContract.IllegaHomeView, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_add_query)
    Button mBtnAddQuery;

    @BindView(R.id.rl_hasnodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.btn_hasnodata)
    Button mBtnHasnodata;
    @BindView(R.id.rlv_illegal)
    XRecyclerView mRlvIllegal;
    private IllegaQueryAdapter adapter;
    /**
     * This list is shared with the adapter, so appending to it and calling setItems makes new rows
     * appear.
     */
    private List<IllegaHomeBean.DataBean> cars = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * 0 selects the query labels, and any other value selects the payment labels.
     */
    private int type;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showIllegalInfo(IllegaHomeBean illegalHomeBean) {
        cars.addAll(illegalHomeBean.getData());
        adapter.setItems(cars);
    }

    @Override
    public void showEmptyState(boolean show) {
        if (show) {
                mRlNodata.setVisibility(View.VISIBLE);
                mBtnAddQuery.setVisibility(View.GONE);
        }else {
            mBtnAddQuery.setVisibility(View.VISIBLE);
            mRlNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_home;
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // the wait dialog is created only once
            if (loadingDialog == null) {
                loadingDialog = new WaitDialogFactory().createWaitDialog(this);
            }
            loadingDialog.show();
        } else {
            // The isShowing check means a hide with no earlier show, or a second hide, does
            // nothing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

    @Override
    public String getTitleText() {
        return "违章查询";
    }


    @Override
    public void initData() {
        // A launch without the extra falls back to query mode.
        type = getIntent().getIntExtra("type", 0);

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(getResources().getColor(R.color.gray626262));
        rightTextView.setText(type == 0 ? "我的订单" : "代缴记录");
        mBtnHasnodata.setText(type == 0 ? "开始查违章" : "请先查违章");
        mBtnAddQuery.setText(type == 0 ? "添加查询" : "代缴其他车辆");
        titleView.setText(type == 0 ? "违章查询" : "违章代缴");
        rightTextView.setOnClickListener(IllegalHomeActivityClickListener.create(this));

        mRlvIllegal.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IllegaQueryAdapter();
        adapter.setType2(type);
        adapter.setItems(cars);

        mRlvIllegal.setAdapter(adapter);
        mRlvIllegal.setLoadingListener(this);
        mRlvIllegal.setLoadingMoreProgressStyle(1);


        adapter.setOnDeleteListener(IllegalHomeActivityItemListener.create(this));
    }

    void queryCarAt(int adapterPosition) {
        // adapterPosition indexes cars directly, and the presenter identifies the car by its plate
        // number rather than by position.
        presenter.removeCar(UserData.getUserId(), cars.get(adapterPosition).getCarnumber());
    }

    @Override
    public void onRequestFailed() {
        // A failed request starts a reload from page 1.
        presenter.setPage(1);
        presenter.loadHomeList(UserData.getUserId());
    }

    @Override
    public void onDeleteSuccess() {
        mRlvIllegal.loadMoreComplete();
    }

    /**
     * Opens the order list on its first tab, or sends a logged-out user to the login screen.
     */
    void onMyOrderClick(View v) {
        if (!UserData.isLoginIn())
            startActivity(new Intent(this, LoginAct.class));
        else
            IllegaOrderActivity.start(this, 0);
    }

    @Override
    public void onRefreshComplete() {
        mRlvIllegal.refreshComplete();
    }

    @Override
    public void onRefresh() {
        presenter.setPage(1);
        presenter.loadHomeList(UserData.getUserId());
    }

    @Override
    public void onLoadMore() {
        presenter.loadHomeList(UserData.getUserId());
    }

    @Override
    public void onSubmitSuccess() {
        // Empties the list the adapter shares, so the next showIllegalInfo starts from empty
        // instead of adding to old rows.
        cars.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the screen returns to the front, for
        // example after a car is added.
        presenter.setPage(1);
        presenter.loadHomeList(UserData.getUserId());

    }


    @OnClick({R.id.btn_add_query, R.id.btn_hasnodata})
    public void viewOnclick(View v) {
        // Both buttons do the same thing: a logged-out user goes to login, and anyone else goes to
        // the add-car screen.
        switch (v.getId()) {
            case R.id.btn_add_query:
                if (!UserData.isLoginIn()) {
                    startActivity(new Intent(this, LoginAct.class));
                } else {
                    startActivity(new Intent(this, IllegaAddCarInfoActivity.class));
                }
                break;
            case R.id.btn_hasnodata:
                if (!UserData.isLoginIn()) {
                    startActivity(new Intent(this, LoginAct.class));
                } else {
                    startActivity(new Intent(this, IllegaAddCarInfoActivity.class));
                }
                break;
        }
    }
}
