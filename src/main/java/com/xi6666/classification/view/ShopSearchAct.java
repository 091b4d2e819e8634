/*
 * Product search screen. setUp routes the search button, the keyboard search key and the hot-word
 * tags into search, then asks the presenter for hot words. search stores the keyword and requests
 * page 1. showBrandDetails then does one of three things: it replaces the grid for page 1, appends
 * a later page, or ends paging. The page field is shared by search, the refresh/load-more listener
 * and the result callback. It is raised before a load-more request and lowered again when the
 * server fails or returns an empty later page, so the next load-more asks for the same page.
 * Tapping a result opens product details with its goods_id.
 */
package com.xi6666.classification.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.classification.view.adapter.MallHomeAdapter;
import com.xi6666.classification.view.custom.TagCloudView;
import com.xi6666.classification.view.mvp.ShopSearchContract;
import com.xi6666.classification.view.mvp.ShopSearchModel;
import com.xi6666.classification.view.mvp.ShopSearchPresenter;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;
import com.xi6666.classification.view.mvp.bean.ShopSearchHotBean;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：先显示热门搜索词，搜索后分页显示结果
 */
public class ShopSearchAct extends BaseToolbarView<ShopSearchPresenter, ShopSearchModel> implements ShopSearchContract.View {

    /**
     * 默认排序，与 BrandDetailsPresenter 的 Default 相同
     */
    private static final int SORT_DEFAULT = 1;

    EditText mSearchEt;
    View mHotLl;
    TagCloudView mHotTcv;
    XRecyclerView mResultXrv;
    View mEmptyView;
    MallHomeAdapter adapter;
    /**
     * Starts empty, so a tag tap before the hot words arrive fails the bounds check and is
     * ignored. showHotSearch replaces it.
     */
    List<String> hotWords = new ArrayList<>();
    /**
     * Null until the first search. Refresh and load-more send it as it is.
     */
    String keyword;
    /**
     * 1-based page of the latest request.
     */
    int page = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ShopSearchAct.class));
    }

    @Override
    public String getToolbarTitle() {
        return "搜索商品";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void setUp(View root) {
        mSearchEt = (EditText) root.findViewById(R.id.shop_search_et);
        mHotLl = root.findViewById(R.id.shop_search_hot_ll);
        mHotTcv = (TagCloudView) root.findViewById(R.id.shop_search_hot_tcv);
        mResultXrv = (XRecyclerView) root.findViewById(R.id.shop_search_xrv);
        mEmptyView = root.findViewById(R.id.shop_search_empty_ll);

        root.findViewById(R.id.shop_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Trimmed, so input of only spaces counts as empty in search.
                search(mSearchEt.getText().toString().trim());
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mSearchEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mHotTcv.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Checks the tapped index against hotWords so a position outside the current list
                // cannot throw.
                if (position >= 0 && position < hotWords.size()) {
                    // Shows the word in the field too, so a later button tap searches it again.
                    mSearchEt.setText(hotWords.get(position));
                    search(hotWords.get(position));
                }
            }
        });

        adapter = new MallHomeAdapter(this);
        adapter.setOnItemClickListener(new MallHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BrandDetailsBean.DataBean.ListBean bean) {
                Intent intent = new Intent(ShopSearchAct.this, ProductDetailsAct.class);
                intent.putExtra("goodId", bean.goods_id);
                startActivity(intent);
            }
        });
        // Two goods per row.
        mResultXrv.setLayoutManager(new GridLayoutManager(this, 2));
        mResultXrv.setAdapter(adapter);
        mResultXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the stored keyword, so showBrandDetails
                // replaces the items.
                page = 1;
                presenter.searchBrands(page, SORT_DEFAULT, keyword);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request. For example, if the list is on page 3 and
                // page 4 comes back empty, showBrandDetails sets page back to 3 and marks the list
                // as having no more.
                page++;
                presenter.searchBrands(page, SORT_DEFAULT, keyword);
            }
        });

        // Hot words are requested once, at setup.
        presenter.loadHotSearch();
    }

    /**
     * An empty keyword only shows a toast; otherwise the results restart at page 1.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            showToast("请输入商品名称");
            return;
        }
        // Stored before the request so that later refresh and load-more calls use the same
        // keyword.
        keyword = key;
        page = 1;
        presenter.searchBrands(page, SORT_DEFAULT, keyword);
    }

    @Override
    public void showHotSearch(ShopSearchHotBean bean) {
        // Only a successful response with a list replaces the hot words. Otherwise the previous
        // list, empty at first, stays.
        if (bean.success && bean.data != null && bean.data.list != null) {
            hotWords = bean.data.list;
            mHotTcv.setTags(hotWords);
        }
    }

    @Override
    public void showBrandDetails(BrandDetailsBean bean) {
        // Runs first so the refresh or load-more indicator stops on failure as well.
        mResultXrv.finishLoading();
        if (!bean.success) {
            // On a failed load-more, the raised page is rolled back so the next load-more retries
            // it. Page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            showToast(bean.info);
            return;
        }
        // The hot-word panel is hidden after any successful response, including an empty one.
        mHotLl.setVisibility(View.GONE);
        // Null data, a null list and zero items all count as empty.
        boolean empty = bean.data == null || bean.data.list == null || bean.data.list.size() == 0;
        // Page 1 is a new search or a refresh: the results are replaced, or the empty view is
        // shown in place of the grid.
        if (page == 1) {
            if (empty) {
                mResultXrv.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                adapter.setItems(bean.data.list);
                mResultXrv.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        } else if (empty) {
            // An empty later page ends paging. The page goes back to the last one that had items.
            page--;
            mResultXrv.setNoMore(true);
        } else {
            // A later page is appended after the items already shown.
            adapter.addItems(bean.data.list);
        }
    }
}
