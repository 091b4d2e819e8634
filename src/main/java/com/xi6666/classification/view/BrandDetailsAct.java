/*
 * Product grid for one brand or one category, chosen by the "brand_id", "cate_id" and "title"
 * extras set by start. page and sortType are the shared state. The sort tabs, pull-to-refresh,
 * load-more and the error button all set them and then call loadGoods, which sends both, with the
 * two ids, to the presenter. showBrandDetails and showLoadError read page to decide whether to
 * replace the rows, add to them or step page back. onResume refreshes the cart count on the
 * toolbar's right icon for logged-in users.
 */
package com.xi6666.classification.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.classification.view.adapter.TypeDetailsAdapter;
import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.classification.view.mvp.BrandDetailsContract;
import com.xi6666.classification.view.mvp.BrandDetailsModel;
import com.xi6666.classification.view.mvp.BrandDetailsPresenter;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;
import com.xi6666.common.UserData;
import com.xi6666.order.activity.MyShoppingCartActivity;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * 品牌/分类商品列表：可按默认、销量、价格排序，分页加载，右上角是购物车和数量
 */
public class BrandDetailsAct extends BaseToolbarView<BrandDetailsPresenter, BrandDetailsModel>
        implements BrandDetailsContract.View, View.OnClickListener {

    XRecyclerView mGoodsXrv;
    View mEmptyView;
    TextView mDefaultTv;
    TextView mSalesTv;
    TextView mPriceTv;
    TypeDetailsAdapter adapter;

    String brandId;
    String cateId;
    String title;
    /**
     * Pages are 1-based. Page 1 replaces the list, later pages append.
     */
    int page = 1;
    /**
     * Stays Default until a tab is tapped; onClick changes it and showSortType draws it.
     */
    BrandDetailsContract.SortType sortType = BrandDetailsContract.SortType.Default;

    /**
     * Either id may be "" to list all goods of the other one.
     */
    public static void start(Activity activity, String brandId, String cateId, String title) {
        Intent intent = new Intent(activity, BrandDetailsAct.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_brand_details;
    }

    @Override
    public void setUp(View root) {
        brandId = getIntent().getStringExtra("brand_id");
        cateId = getIntent().getStringExtra("cate_id");
        title = getIntent().getStringExtra("title");

        mGoodsXrv = (XRecyclerView) root.findViewById(R.id.brand_details_xrv);
        mEmptyView = root.findViewById(R.id.brand_details_empty_ll);
        mDefaultTv = (TextView) root.findViewById(R.id.brand_details_default_tv);
        mSalesTv = (TextView) root.findViewById(R.id.brand_details_sales_tv);
        mPriceTv = (TextView) root.findViewById(R.id.brand_details_price_tv);
        mDefaultTv.setOnClickListener(this);
        mSalesTv.setOnClickListener(this);
        mPriceTv.setOnClickListener(this);
        // Called before any tap, so the Default tab is already coloured when the screen first
        // appears.
        showSortType();

        setRightIcon(R.drawable.ic_mall_cart);

        // The adapter loads images through a Glide request manager tied to this activity.
        adapter = new TypeDetailsAdapter(this, Glide.with(this));
        adapter.setOnItemClickListener(new TypeDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BrandDetailsBean.DataBean.ListBean bean) {
                Intent intent = new Intent(BrandDetailsAct.this, ProductDetailsAct.class);
                intent.putExtra("goodId", bean.goods_id);
                startActivity(intent);
            }
        });
        // Two products per row.
        mGoodsXrv.setLayoutManager(new GridLayoutManager(this, 2));
        mGoodsXrv.setAdapter(adapter);
        mGoodsXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and keeps the current sort.
                page = 1;
                loadGoods();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. showBrandDetails or showLoadError lower it
                // again if that page comes back empty or fails; for example, if page 3 fails, page
                // goes back to 2.
                page++;
                loadGoods();
            }
        });
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideError();
                // After an error the list restarts at page 1 instead of retrying the page that
                // failed.
                page = 1;
                loadGoods();
            }
        });

        showLoading();
        loadGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count changes after a visit to a product or the cart, so it is read on every return.
        if (!TextUtils.isEmpty(UserData.getUserId())) {
            presenter.loadShoppingNumber();
        }
    }

    private void loadGoods() {
        presenter.loadBrandDetails(cateId, brandId, page, sortType);
    }

    @Override
    public void onToolbarRightClick(View v) {
        if (checkLogin()) {
            startActivity(new Intent(this, MyShoppingCartActivity.class));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Each tap sets a sort, then always redraws the tabs and reloads from page 1 with the
        // loading view. This happens even when Default is tapped while it is already chosen.
        switch (v.getId()) {
            case R.id.brand_details_default_tv:
                sortType = BrandDetailsContract.SortType.Default;
                break;
            case R.id.brand_details_sales_tv:
                // A second tap on the same tab turns the order round.
                sortType = sortType == BrandDetailsContract.SortType.SalesMany
                        ? BrandDetailsContract.SortType.SalesLess : BrandDetailsContract.SortType.SalesMany;
                break;
            case R.id.brand_details_price_tv:
                // The first tap on price sorts by MeneyLess, and a second tap switches to
                // MoneyMany. For example, from sales or Default, two taps give MeneyLess and then
                // MoneyMany.
                sortType = sortType == BrandDetailsContract.SortType.MeneyLess
                        ? BrandDetailsContract.SortType.MoneyMany : BrandDetailsContract.SortType.MeneyLess;
                break;
        }
        showSortType();
        page = 1;
        showLoading();
        loadGoods();
    }

    /**
     * The chosen tab is drawn in the theme colour, with an arrow for the order.
     */
    private void showSortType() {
        int on = getResources().getColor(R.color.themeColor);
        int off = getResources().getColor(R.color.text_black);
        mDefaultTv.setTextColor(sortType == BrandDetailsContract.SortType.Default ? on : off);
        boolean sales = sortType == BrandDetailsContract.SortType.SalesMany || sortType == BrandDetailsContract.SortType.SalesLess;
        mSalesTv.setTextColor(sales ? on : off);
        // SalesMany shows a down arrow and SalesLess an up arrow. When another tab is chosen, the
        // text has no arrow.
        mSalesTv.setText(sales ? (sortType == BrandDetailsContract.SortType.SalesMany ? "销量↓" : "销量↑") : "销量");
        boolean price = sortType == BrandDetailsContract.SortType.MoneyMany || sortType == BrandDetailsContract.SortType.MeneyLess;
        mPriceTv.setTextColor(price ? on : off);
        mPriceTv.setText(price ? (sortType == BrandDetailsContract.SortType.MoneyMany ? "价格↓" : "价格↑") : "价格");
    }

    @Override
    public void showShoppingNumber(ShoppingNumberBean bean) {
        if (bean.success) {
            // bean.data is the count; a failed answer leaves the previous count on the icon.
            setRightNumber(bean.data);
        }
    }

    @Override
    public void showBrandDetails(BrandDetailsBean bean) {
        // hideLoading ends the spinner shown by the first load, a sort or an error retry;
        // finishLoading ends the pull or load-more spinner.
        hideLoading();
        mGoodsXrv.finishLoading();
        if (!bean.success) {
            showToast(bean.info);
            return;
        }
        // The server's title is used only when start was given an empty or missing title, so a
        // title passed to start always wins.
        if (bean.data != null && !TextUtils.isEmpty(bean.data.title) && TextUtils.isEmpty(title)) {
            setTitle(bean.data.title);
        }
        // A missing data object, a missing list and an empty list all count as empty.
        boolean empty = bean.data == null || bean.data.list == null || bean.data.list.size() == 0;
        if (page == 1) {
            if (empty) {
                // An empty page 1 clears the old rows, so results from an earlier sort do not come
                // back when the list is shown again.
                adapter.clear();
                mGoodsXrv.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                adapter.setItems(bean.data.list);
                // Visibility is restored because an earlier empty answer may have hidden the list.
                mGoodsXrv.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        } else if (empty) {
            // Nothing after the last page: stay on it.
            page--;
            mGoodsXrv.setNoMore(true);
        } else {
            // A later page with goods is added under the existing rows.
            adapter.addItems(bean.data.list);
        }
    }

    @Override
    public void showLoadError() {
        mGoodsXrv.finishLoading();
        // A failed later page steps page back, so the next load-more asks for it again; for
        // example, a failed page 2 sets page to 1, and the next load-more requests 2. A failed
        // page 1 shows the error view, whose button reloads from page 1.
        if (page > 1) {
            page--;
            showToast("网络异常");
        } else {
            showError();
        }
    }
}
