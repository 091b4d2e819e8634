/*
 * Lists one category of violation orders in a pull-to-refresh, load-more list and relies on the
 * presenter to fetch, page and delete them. initData sets up the list and asks for the first load.
 * Refresh and retry reset the presenter's page to 1 before loading, while load-more keeps the page
 * the presenter tracks. Results are appended to one orders list that the adapter also holds, and a
 * deletion looks up its order in that same list by position.
 */
package com.xi6666.ui.illegalquery.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.common.OnValueChangedListener;
import com.xi6666.common.UserData;
import com.xi6666.ui.illegalquery.adapter.IllegaOrderAdapter;
import com.xi6666.ui.illegalquery.bean.IllegaOrderBean;
import com.xi6666.ui.illegalquery.contract.IllegaOrderContract;
import com.xi6666.ui.illegalquery.model.IllegalOrderRepository;
import com.xi6666.ui.illegalquery.presenter.IllegalOrderPresenter;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IllegaOrderFragment extends BaseTFrgm<IllegalOrderPresenter, IllegalOrderRepository>
        implements OnValueChangedListener
        , IllegaOrderContract.IllegaOrderView2, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_illega_order)
    XRecyclerView mRvIllegaOrder;
    @BindView(R.id.el_illega_order)
    EmptyLayout mEmptyLayout;
    private int orderType;

    private List<IllegaOrderBean.DataBean.ListBean> orders = new ArrayList<>();
    private IllegaOrderAdapter adapter;


    /**
     * The order type is stored in the arguments under param1 so it survives re-creation of the
     * fragment. For example, newInstance(2) makes every later load send "2" as the type.
     */
    public static IllegaOrderFragment newInstance(int orderType) {
        IllegaOrderFragment fragment = new IllegaOrderFragment();
        Bundle args = new Bundle();
        args.putInt("param1", orderType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_illega_order;
    }

    @Override
    protected void initData() {
        // With no arguments, orderType stays 0. With arguments that lack param1, it becomes 1.
        if (getArguments() != null) {
            orderType = getArguments().getInt("param1",1);
        }

        mRvIllegaOrder.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IllegaOrderAdapter(orderType);
        adapter.setOrders(orders);
        mRvIllegaOrder.setAdapter(adapter);
        mRvIllegaOrder.setLoadingListener(this);
        presenter.loadOrders(UserData.getUserId(),orderType+"");
        // The fragment itself receives the adapter's item events through onValueChanged.
        adapter.setItemClickListener(this);

        mEmptyLayout.setEmptyDrawable(R.drawable.ic_illegal_noorder);
        mEmptyLayout.setEmptyMessage("暂无相关订单");
        // Retry from the error view reloads from the first page.
        mEmptyLayout.setErrorButtonClickListener(v -> onRetry());
    }

    @Override
    public void onRefresh() {
        presenter.setPage(1);
        presenter.loadOrders(UserData.getUserId(),orderType+"");
    }

    @Override
    public void showOrders(List<IllegaOrderBean.DataBean.ListBean> list) {
        // This appends rather than replaces, so the same list grows across load-more pages.
        orders.addAll(list);
        adapter.setOrders(orders);
    }

    @Override
    public void showEmptyState(boolean show) {
        mRvIllegaOrder.setNoMore(show);
    }

    @Override
    public void showProgress(boolean show) {
        if (show){
            mEmptyLayout.showLoading();
        }else {
            mEmptyLayout.showContent();
        }
    }

    @Override
    public void showDeleteSuccess() {
        mEmptyLayout.showEmpty();
    }

    @Override
    public void showPaySuccess() {
        mRvIllegaOrder.loadMoreComplete();
    }

    @Override
    public void onRequestFailed() {
        mRvIllegaOrder.refreshComplete();
    }

    @Override
    public void onRefreshComplete() {
        orders.clear();
    }

    public void onRetry() {
        presenter.setPage(1);
        presenter.loadOrders(UserData.getUserId(),orderType+"");
    }

    @Override
    public void onLoadMore() {
        presenter.loadOrders(UserData.getUserId(),orderType+"");
    }

    @Override
    public void onValueChanged(int lastPosition) {
        // lastPosition indexes the orders list directly, so a position outside it throws before
        // any request is sent.
        presenter.removeOrder(orders.get(lastPosition).getOrder_id(),UserData.getUserId());
    }
}
