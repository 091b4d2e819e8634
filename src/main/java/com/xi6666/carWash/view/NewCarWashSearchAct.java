/*
 * Search screen for stores that shows saved search history until a keyword is submitted, then
 * shows paged results from the presenter. setUp wires the views, the history adapter and the
 * listeners in that order. onSearch, sort-tab changes, pull-to-refresh, load-more and the error
 * retry all call presenter.search with the current keyword, pageIndex and pageSize. The presenter
 * answers through showSearchResults or showError. Page state is shared by these callbacks: search,
 * sort changes and refresh restart at page 1, load-more advances it, and an unsuccessful reply
 * steps it back.
 */
package com.xi6666.carWash.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.carWash.adapter.CarWashSearchAdapter;
import com.xi6666.carWash.adapter.SearchHistoryAdapter;
import com.xi6666.carWash.base.view.CxxErrorView;
import com.xi6666.carWash.view.custom.BaseSearchToolbarView;
import com.xi6666.carWash.view.custom.SortTabView;
import com.xi6666.carWash.view.mvp.CarWashSearchResultContract;
import com.xi6666.carWash.view.mvp.CarWashSearchResultModel;
import com.xi6666.carWash.view.mvp.CarWashSearchResultPresenter;
import com.xi6666.classification.view.custom.BaseListView;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.List;

public class NewCarWashSearchAct extends BaseSearchToolbarView<CarWashSearchResultPresenter, CarWashSearchResultModel>
        implements SortTabView.OnSortTabListener, CarWashSearchResultContract.View {
    View sosoResultLayout;
    View newHistoryLayout;

    CxxErrorView errorView;
    SortTabView defaultSortTab;
    SortTabView evaluateSortTab;

    BaseListView historyList;
    SearchHistoryAdapter historyAdapter;

    TextView clearHistoryButton;
    XRecyclerView resultList;
    CarWashSearchAdapter resultAdapter;

    View historyEmptyLayout;
    View historyLayout;
    View emptyView;

    /**
     * Tab whose sort is active; it starts as the default tab and is reset when another tab takes
     * focus.
     */
    private SortTabView selectedSortTab;
    /**
     * Null until the first non-empty search, so a refresh or sort change before that searches with
     * a null keyword.
     */
    private String keyword;
    /**
     * 1-based page number of the last request; pageSize is 5 under the default tab and 3 under the
     * evaluate tab.
     */
    private int pageIndex = 1;
    private int pageSize = 5;

    public static final void start(Activity act) {
        act.startActivity(new Intent(act, NewCarWashSearchAct.class));
    }

    private void bindViews(View rootView) {
        historyLayout = rootView.findViewById(R.id.carWash_history_ll);
        historyEmptyLayout = rootView.findViewById(R.id.carWash_history_nil_ll);
        historyList = (BaseListView) rootView.findViewById(R.id.carWash_history_lv);
        clearHistoryButton = (TextView) rootView.findViewById(R.id.carWash_clear_history_btn);
        resultList = (XRecyclerView) rootView.findViewById(R.id.carWash_search_xrv);
        defaultSortTab = (SortTabView) rootView.findViewById(R.id.carWash_search_default_stv);
        evaluateSortTab = (SortTabView) rootView.findViewById(R.id.carWash_search_evaluate_stv);
        emptyView = rootView.findViewById(R.id.carWash_search_null_tv);
        errorView = (CxxErrorView) rootView.findViewById(R.id.carWash_search_error_view);
        newHistoryLayout = rootView.findViewById(R.id.new_carwash_history_ll);
        sosoResultLayout = rootView.findViewById(R.id.new_carwash_soso_result_ll);

        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new CarWashSearchAdapter(this);
        resultList.setAdapter(resultAdapter);

        defaultSortTab.setOnSortTabListener(this);
        evaluateSortTab.setOnSortTabListener(this);
        // The default tab counts as selected from the start, so the first focus on the evaluate
        // tab resets it.
        selectedSortTab = defaultSortTab;

        resultList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, so showSearchResults replaces the
                // list rather than appending.
                pageIndex = 1;
                presenter.search(keyword, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. If it errors, pageIndex stays advanced and a
                // retry asks for the same page again; an unsuccessful reply steps it back.
                pageIndex++;
                presenter.search(keyword, pageIndex, pageSize);
            }
        });
        errorView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reloadData(v);
            }
        });
    }

    /**
     * Shows the loading state and repeats the last request as is, at the current pageIndex; the
     * error view's click calls it.
     */
    private void reloadData(View rootView) {
        showLoading();
        presenter.search(keyword, pageIndex, pageSize);
    }

    private void initHistoryList() {
        historyAdapter = new SearchHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
    }

    private void bindListeners() {
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clearHistory();
            }
        });

        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                onSearch(item);
            }
        });
    }

    private void initExtras() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_carwash_search;
    }

    @Override
    public String getSearchHint() {
        return "";
    }

    @Override
    public void onSortTabFocus(View v, boolean desc) {
        // Ids are compared so that tapping the already selected tab again does not reset it.
        if (selectedSortTab != null && selectedSortTab.getId() != v.getId()) {
            selectedSortTab.reset();
        }
        selectedSortTab = ((SortTabView) v);
        onSortTabChanged(v, desc);
    }

    @Override
    public void onSortTabChanged(View v, boolean desc) {
        // Only the two known tab ids change pageSize; any other id keeps the previous size.
        // Example: switching to the evaluate tab sends search(keyword, 1, 3).
        switch (v.getId()) {
            case R.id.carWash_search_default_stv:
                pageSize = 5;
                break;
            case R.id.carWash_search_evaluate_stv:
                pageSize = 3;
                break;
        }
        pageIndex = 1;
        showLoading();
        presenter.search(keyword, pageIndex, pageSize);
    }

    @Override
    public void setUp(View rootView) {
        setRightIcon(R.mipmap.ic_query_gray);
        setSearchHint("请输入商家名称");
        setSearchEnabled(true);

        // Order matters: initHistoryList needs historyList from bindViews, and bindListeners needs
        // historyAdapter from initHistoryList.
        bindViews(rootView);
        initExtras();
        initHistoryList();
        bindListeners();
    }

    @Override
    public void showSearchResults(StoreServiceBean storeServiceBean) {
        // Every reply, successful or not, stops the loading and pull indicators and hides the
        // error view.
        resultList.refreshComplete();
        hideLoading();
        errorView.setVisibility(View.GONE);
        if (storeServiceBean.success) {
            // Page 1 replaces the adapter's items, or shows the empty view when data is null or
            // empty; later pages are appended.
            if (pageIndex == 1) {
                if (storeServiceBean.data == null || storeServiceBean.data.size() == 0) {
                    resultList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    resultList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    resultAdapter.setItems(storeServiceBean.data);
                }
            } else {
                resultAdapter.addItems(storeServiceBean.data);
            }
        } else {
            // The floor of 1 keeps a failed first page from leaving pageIndex at 0.
            if (pageIndex > 1) {
                pageIndex--;
            }
            showToast(storeServiceBean.info);
        }
    }

    @Override
    public void showError() {
        // An error leaves pageIndex and the list untouched; only the error view becomes visible.
        resultList.refreshComplete();
        hideLoading();
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearch(String keyword) {
        // The superclass runs first for every submission, including empty ones; an empty keyword
        // only shows a toast and keeps the previous keyword and page.
        super.onSearch(keyword);
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入商家名称");
        } else {
            showLoading();
            this.keyword = keyword;
            pageIndex = 1;
            // The first real search swaps the history panel for the results panel, and no method
            // in this class switches back.
            newHistoryLayout.setVisibility(View.GONE);
            sosoResultLayout.setVisibility(View.VISIBLE);
            presenter.search(this.keyword, pageIndex, pageSize);
        }
    }

    @Override
    public void showHistory(List<String> items) {
        super.showHistory(items);
        // items must not be null, because it is read with toString and size.
        Log.d("historyData", "historyData:--> " + items.toString());
        // An empty list shows the empty-history layout in place of the list layout, and the
        // adapter still gets the empty list.
        if (items.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            historyEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyEmptyLayout.setVisibility(View.GONE);
        }
        historyList.requestLayout();
        historyAdapter.setItems(items);
    }
}
