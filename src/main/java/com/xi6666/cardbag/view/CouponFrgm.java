/*
 * Fragment showing a paged, pull-to-refresh coupon list backed by CouponPresenter. Every request
 * goes through presenter.loadCoupon with the current page counter, and showCoupons uses that same
 * counter to choose between replacing and appending results. Refresh, retry, a successful action
 * and an exchange-success broadcast all reset the counter to 1, while load-more increments it. A
 * broadcast receiver registered on the host activity in initData is unregistered in onDestroy.
 */
package com.xi6666.cardbag.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.cardbag.adapter.CouponAdapter;
import com.xi6666.cardbag.contract.CouponContract;
import com.xi6666.cardbag.model.CouponModel;
import com.xi6666.cardbag.presenter.CouponPresenter;
import com.xi6666.common.UserData;
import com.xi6666.databean.CouponBean;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponFrgm extends BaseTFrgm<CouponPresenter, CouponModel> implements CouponContract.CouponView,
        CouponAdapter.OnCouponClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_coupon)
    XRecyclerView mXrvCoupon;
    @BindView(R.id.el_coupon)
    EmptyLayout mElCoupon;
    private CouponAdapter adapter;
    /**
     * 1-based page of the latest request; it must be set before each loadCoupon call because
     * showCoupons reads it when the results arrive.
     */
    private int page = 1;
    /**
     * Accumulated coupons across loaded pages; the adapter is always given this same list.
     */
    private List<CouponBean.DataBean> couponList = new ArrayList<>();
    /**
     * Ensures the full-screen loading view appears only for the very first request; later loads
     * rely on the list's own refresh indicators.
     */
    private boolean firstLoad = true;
    private ExchangeSuccessReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void redeemCoupon(int position, String name) {
        // The position is ignored; the name is sent to bindCard along with the user's id and
        // token.
        presenter.bindCard(name, UserData.getUserId(), UserData.getUserToken());
    }

    @Override
    public void showCoupons(List<CouponBean.DataBean> coupons) {
        // Page 1 replaces the list and ends a pull-to-refresh, and later pages end a load-more;
        // for example, page 3 with 10 results grows a 20-item list to 30.
        if (page == 1) {
            couponList.clear();
            mXrvCoupon.refreshComplete();
        }


        if (page > 1) {
            mXrvCoupon.loadMoreComplete();

        }
        couponList.addAll(coupons);
        adapter.setData(couponList);

    }


    @Override
    public void setLoading(boolean active) {
        // Only activation toggles the loading view once; deactivation always switches back to
        // content.
        if (active) {
            if (firstLoad) {
                mElCoupon.showLoading();
                firstLoad = false;
            }
        } else {
            mElCoupon.showContent();
        }


    }

    @Override
    public void showFailure(boolean empty) {
        // The error view, with its retry button, replaces the list only when the failure left
        // nothing to show; otherwise existing coupons stay visible.
        if (empty) {
            mElCoupon.showError();
        } else {
            mElCoupon.showContent();
        }

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mXrvCoupon.setLayoutManager(layoutManager);
        adapter = new CouponAdapter();
        adapter.setData(couponList);
        mXrvCoupon.setAdapter(adapter);
        adapter.setOnCouponClickListener(this);
        mXrvCoupon.setLoadingListener(this);


        // The error button reloads the current page without resetting it to 1.
        mElCoupon.setErrorButtonClickListener(this::retryLoad);

        // The first request uses page 1, from the field's initial value.
        presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                UserData.getUserToken());

        // The receiver is registered on the host activity, so exchange broadcasts reach it until
        // onDestroy unregisters it.
        receiver = new ExchangeSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xi6666.successful.exchange");
        activity.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData on the same activity.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void deleteCoupon(int position, String couponId) {
        // The position is unused; only the coupon id identifies what to delete.
        presenter.deleteCoupon(couponId, UserData.getUserId(), UserData.getUserToken());
    }

    @Override
    public void onSuccess() {
        // After a successful action the list is reloaded from page 1, which clears it before the
        // new results are shown.
        page = 1;
        presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                UserData.getUserToken());
    }

    private void retryLoad(View view) {
        presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                UserData.getUserToken());
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                UserData.getUserToken());
    }

    @Override
    public void onRetry() {
        page = 1;
        presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                UserData.getUserToken());
    }


    @Override
    public void onLoadMore() {
        // The counter advances before the request, so if it fails, the error button's retryLoad
        // asks for this same page again.
        page++;

        presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                UserData.getUserToken());
    }


    /**
     * Reloads the list from page 1 when an exchange broadcast carries result "success";
     * TextUtils.equals also tolerates a missing extra, which is simply ignored.
     */
    public class ExchangeSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {


            String result = intent.getStringExtra("result");
            //成功兑换
            if (TextUtils.equals(result, "success")) {
                page = 1;
                presenter.loadCoupon(page + "", "0", UserData.getUserId(),
                        UserData.getUserToken());
            }


        }
    }
}
