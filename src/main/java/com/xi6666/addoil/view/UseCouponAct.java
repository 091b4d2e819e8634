/*
 * Lists the coupons loaded for one order and lets the user mark one and hand it back to the
 * caller. initViews reads the order's id and amount from the intent, builds an adapter over the
 * shared coupons list and starts the first load. Pull-to-refresh and the non-back click path reset
 * the presenter's page to 1 before loading, while load-more keeps the current page. The contract's
 * view methods switch the EmptyLayout and the list's loading states, and showCoupons swaps the
 * whole list. selectedCouponId is the only selection state: taps set it, each bound row is drawn
 * against it, and the confirm handler returns it.
 */
package com.xi6666.addoil.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.addoil.contract.UseCouponContract;
import com.xi6666.addoil.model.UseCouponModel;
import com.xi6666.addoil.presenter.UseCouponPresenter;
import com.xi6666.app.baset.BaseMvpActivity;
import com.xi6666.databean.UseCouponBean;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a coupon for a recharge order. Extras: "orderId" and "amount" of the order. A tap marks a
 * coupon; the toolbar's right text returns it to the caller as result 3 with "couponId".
 */
public class UseCouponAct extends BaseMvpActivity<UseCouponPresenter, UseCouponModel>
        implements UseCouponContract.View, XRecyclerView.LoadingListener {

    TextView mTxtBasetoolbarLeft;
    TextView mTxtBasetoolbarTitle;
    TextView mTxtBasetoolbarRight;
    CompatToolbar mBaseTb;
    XRecyclerView mXrCouponUse;
    EmptyLayout mElCouponUse;

    private String orderId;
    private String amount;
    private List<UseCouponBean.DataBean> coupons = new ArrayList<>();
    private BaseRecyclerAdapter<UseCouponBean.DataBean> adapter;
    /**
     * An empty id means nothing is marked. Rows are matched by coupon id rather than position, so
     * a reload that brings back the same id keeps its check mark.
     */
    private String selectedCouponId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_use_coupon;
    }

    @Override
    public void initViews() {
        // Both values are passed unchanged to every loadCoupons call, so a missing extra reaches
        // the presenter as null.
        orderId = getIntent().getStringExtra("orderId");
        amount = getIntent().getStringExtra("amount");
        mTxtBasetoolbarTitle.setText("选择优惠券");
        mTxtBasetoolbarLeft.setText("返回");
        mTxtBasetoolbarRight.setText("确定");
        mTxtBasetoolbarLeft.setOnClickListener(UseCouponClickListener.create(this));
        mTxtBasetoolbarRight.setOnClickListener(UseCouponAccessClickListener.create(this));

        mXrCouponUse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object that showCoupons clears and refills in place,
        // so the coupons field must keep pointing at this one list.
        adapter = new BaseRecyclerAdapter<UseCouponBean.DataBean>(this, coupons, R.layout.item_oil_use_coupon) {
            @Override
            public void convert(ViewHolder holder, UseCouponBean.DataBean item) {
                holder.setText(R.id.txt_use_coupon_price, item.getCoupon_price() + "元");
                holder.setText(R.id.txt_use_coupon_name, item.getCoupon_name());
                holder.setText(R.id.txt_use_coupon_time, item.getCoupon_time());
                // Only the row whose id equals selectedCouponId gets check_bg; all others, and all
                // rows while nothing is marked, get uncheck_bg.
                holder.setImageResource(R.id.iv_use_coupon_check, TextUtils.equals(selectedCouponId, item.getCoupon_id())
                        ? R.drawable.check_bg : R.drawable.uncheck_bg);
            }
        };
        // Rows of an XRecyclerView count from 1: its refresh header is row 0.
        adapter.setOnItemClickListener(position -> onCouponClick(position - 1));
        mXrCouponUse.setAdapter(adapter);
        mXrCouponUse.setLoadingListener(this);
        mElCouponUse.setErrorButtonClickListener(UseCouponClickListener.create(this));

        // The first load leaves the page number at whatever the presenter starts with.
        presenter.loadCoupons(orderId, amount);
    }

    private void onCouponClick(int index) {
        // Rejects the header's shifted index of -1 and any row past the data, such as a footer
        // row.
        if (index < 0 || index >= coupons.size()) {
            return;
        }
        selectedCouponId = coupons.get(index).getCoupon_id();
        // Redraws every row, so both the newly marked row and the previously marked row update
        // their images.
        adapter.notifyDataSetChanged();
    }

    /**
     * The toolbar's right text: hands the marked coupon back.
     */
    void onAccessClicked(View view) {
        if (TextUtils.isEmpty(selectedCouponId)) {
            showToast("请选择优惠券");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("couponId", selectedCouponId);
        // The caller must match result code 3, not RESULT_OK, to read "couponId".
        setResult(3, intent);
        finish();
    }

    /**
     * The toolbar's left text closes the screen; the error panel's button loads again.
     */
    void onViewClick(View view) {
        // Any view other than the back text is treated as a retry, which starts again from page 1.
        if (view == mTxtBasetoolbarLeft) {
            finish();
        } else {
            presenter.setPageNum(1);
            presenter.loadCoupons(orderId, amount);
        }
    }

    @Override
    public void onRefresh() {
        presenter.setPageNum(1);
        presenter.loadCoupons(orderId, amount);
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this leaves the presenter's page number as it is.
        presenter.loadCoupons(orderId, amount);
    }

    @Override
    public void showLoading() {
        mElCouponUse.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader switches the panel to content, never to the empty state; only
        // showCoupons chooses empty.
        mElCouponUse.showContent();
    }

    @Override
    public void stopRefresh() {
        mXrCouponUse.refreshComplete();
    }

    @Override
    public void stopLoadMore() {
        mXrCouponUse.loadMoreComplete();
    }

    @Override
    public void showCoupons(List<UseCouponBean.DataBean> list) {
        // The shown rows become exactly the given list, whichever kind of load produced it.
        coupons.clear();
        coupons.addAll(list);
        adapter.notifyDataSetChanged();
        if (coupons.isEmpty()) {
            mElCouponUse.showEmpty();
        } else {
            mElCouponUse.showContent();
        }
    }

    @Override
    public void showError() {
        // Ends the list's own loading state as well as showing the error panel.
        mXrCouponUse.finishLoading();
        mElCouponUse.showError();
    }
}
