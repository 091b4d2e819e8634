/*
 * Shows the delivery shops as a paged list and reports a tapped shop through the listener set by
 * the host. The presenter loads a page by number and answers with showShops or showError. The page
 * counter decides whether a reply replaces the list or extends it. Pull-to-refresh restarts at
 * page 1, and load-more asks for the next page.
 */
package com.xi6666.address.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.address.fragment.adapter.DistributionShopAdapter;
import com.xi6666.address.fragment.mvp.DistributionShopContract;
import com.xi6666.address.fragment.mvp.DistributionShopModel;
import com.xi6666.address.fragment.mvp.DistributionShopPresenter;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Package: com.xi6666.address.fragment
 */
public class DistributionShopFrgm extends BaseFrgm<DistributionShopPresenter,DistributionShopModel>
        implements DistributionShopContract.View{

    @BindView(R.id.distribution_shop_xrv)
    XRecyclerView mDistributionShopXrv;
    @BindView(R.id.distribution_shop_not_ll)
    View mNotLL;
    //数据
    DistributionShopAdapter adapter;
    //事件监听
    private DistributionShopAdapter.OnItemClickListener listener;
    //页数
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution_shop;
    }

    /**
     * Must be called before initViews2, which hands the listener to the adapter only once.
     */
    public void setListener(DistributionShopAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void showShops(DistributionShopBean entity) {
        mDistributionShopXrv.finishLoading();
        if (entity.success) {
            // Page 1 replaces the list, later pages append to it.
            if (page > 1) {
                adapter.addData(entity.data);
            } else {
                adapter.setData(entity.data);
            }
            // The empty-state placeholder is judged only on page 1; an empty later page leaves the
            // list as it is.
            if (page == 1) {
                if (entity.data.size() == 0) {
                    mNotLL.setVisibility(View.VISIBLE);
                    mDistributionShopXrv.setVisibility(View.GONE);
                } else {
                    mNotLL.setVisibility(View.GONE);
                    mDistributionShopXrv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On a failed reply, the list stays unchanged and the reply's info text is shown.
            showToast(entity.info);
        }
    }

    @Override
    public void showError(String msg) {
        // Stops the refresh or load-more indicator so the user can try again.
        mDistributionShopXrv.finishLoading();
        showToast(msg);
    }

    @Override
    protected void initViews2() {
        showToast("请求列表中");
        presenter.loadShops(page);
        adapter = new DistributionShopAdapter(getActivity());
        adapter.setOnItemClickListener(listener);
        mDistributionShopXrv.setLayoutManager(new LinearLayoutManager(getContext()));
        mDistributionShopXrv.setAdapter(adapter);
        mDistributionShopXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadShops(page);
            }

            @Override
            public void onLoadMore() {
                // For example, after two load-mores page is 3; a refresh then sets it back to 1,
                // and the next reply replaces the list.
                page++;
                presenter.loadShops(page);
            }
        });
    }
}
