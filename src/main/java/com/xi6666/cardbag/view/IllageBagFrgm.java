/*
 * Lists the user's illegal-bag cards in a paged recycler view driven by a presenter. initData
 * registers for events, wires refresh and load-more, builds the adapter and requests page 1; the
 * presenter answers through the view methods, which fill the list or switch the empty layout
 * between loading, content, empty and error. pageIndex is shared state: refresh and card-change
 * events reset it to 1, load-more increments it before asking for the next page, and the error
 * retry reuses its current value.
 */
package com.xi6666.cardbag.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.cardbag.adapter.IllageAdapter;
import com.xi6666.cardbag.contract.IllegalBagContract;
import com.xi6666.cardbag.model.IllegalBagModel;
import com.xi6666.cardbag.presenter.IllegalBagPresenter;
import com.xi6666.common.UserData;
import com.xi6666.databean.IllegaBagListBean;
import com.xi6666.eventbus.IllegaCardChangeEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.illegal.see.view.RedeemCodeAct;
import com.xi6666.network.ApiService;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IllageBagFrgm extends BaseTFrgm<IllegalBagPresenter, IllegalBagModel> implements IllegalBagContract.IllageBagView, XRecyclerView.LoadingListener {
    @BindView(R.id.empt_illagecardbag)
    EmptyLayout mEmptIllagecardbag;
    @BindView(R.id.xrec_illagecardbag)
    XRecyclerView mXrecIllagecardbag;
    @BindView(R.id.btn_illagecardbag_buy)
    Button mBtnIllagecardbagBuy;
    @BindView(R.id.btn_illagecardbag_redeemcode)
    Button mBtnIllagecardbagRedeemcode;

    private IllageAdapter adapter;
    /**
     * Single list handed to the adapter; showIllegalBags changes it in place and sets it on the
     * adapter again rather than replacing it.
     */
    private List<IllegaBagListBean.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent to the presenter as a string; page 1 means the list is rebuilt
     * from scratch.
     */
    private int pageIndex = 1;

    /**
     * Requests the page pageIndex currently names, so after a failed load-more of page 3 the retry
     * asks for page 3 again.
     */
    private void loadBagList(View view) {
        presenter.loadIllegalBags(UserData.getUserId(), UserData.getUserToken(), pageIndex + "");

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cardbag_illage;
    }

    @Override
    public void showIllegalBags(List<IllegaBagListBean.DataBean> datas) {
        // Page 1 replaces the list and any later page is appended: after page 1 with 10 rows and
        // page 2 with 10, dataList holds 20.
        if (pageIndex == 1) dataList.clear();
        dataList.addAll(datas);
        adapter.setData(dataList);
    }

    @Override
    public void showNoMore(boolean noMore) {
        mXrecIllagecardbag.setNoMore(noMore);
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; cardChange receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        // Retry loading the current page from the error view
        mEmptIllagecardbag.setErrorButtonClickListener(view -> loadBagList(view));

        mXrecIllagecardbag.setLoadingListener(this);
        mXrecIllagecardbag.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IllageAdapter();
        adapter.setData(dataList);
        // Deletion is passed to the presenter by card id; this lambda does not change dataList
        // itself.
        adapter.setOnCardDeleteListener((position, cardId) -> presenter.deleteIllegalBag(cardId, UserData.getUserId(), UserData.getUserToken()));
        mXrecIllagecardbag.setAdapter(adapter);

        presenter.loadIllegalBags(UserData.getUserId(), UserData.getUserToken(), pageIndex + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardChange(IllegaCardChangeEvent event) {
        // A card change restarts paging so the next result replaces the whole list instead of
        // being appended.
        pageIndex = 1;
        presenter.loadIllegalBags(UserData.getUserId(), UserData.getUserToken(), pageIndex + "");
    }

    @Override
    public void showContentView() {
        mEmptIllagecardbag.showContent();
    }

    @Override
    public void showErrorView() {
        mEmptIllagecardbag.showError();
    }

    @Override
    public void showEmptyView() {
        mEmptIllagecardbag.showEmpty();
    }

    @Override
    public void finishLoadMore() {
        mXrecIllagecardbag.loadMoreComplete();
    }

    @Override
    public void finishRefresh() {
        mXrecIllagecardbag.refreshComplete();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadIllegalBags(UserData.getUserId(), UserData.getUserToken(), pageIndex + "");
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the result for page 2 is appended by showIllegalBags
        // rather than replacing the list.
        pageIndex++;
        presenter.loadIllegalBags(UserData.getUserId(), UserData.getUserToken(), pageIndex + "");
    }

    @Override
    public void showLoadingView() {
        mEmptIllagecardbag.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops card-change events from reaching this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_illagecardbag_redeemcode, R.id.btn_illagecardbag_buy})
    public void viewOnclick(View view) {
        // Both buttons share one handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_illagecardbag_redeemcode:
                RedeemCodeAct.start(activity);
                break;
            case R.id.btn_illagecardbag_buy:
                // Builds the purchase page address from the API base URL with device type, user id
                // and token as query parameters, then opens it with HtmlAct.
                String ur = ApiService.baseUrl + "?get_device_type=android&user_id=" + UserData.getUserId() + "&user_token=" + UserData.getUserToken();
                HtmlAct.start(activity, ur);
                break;
        }
    }
}
