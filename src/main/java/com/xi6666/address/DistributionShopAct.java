/*
 * Shows a paged list of DistributionShopBean shops in an XRecyclerView, loaded through
 * DistributionShopPresenter. setUp finds the views, asks the presenter for the first page, and
 * installs the adapter along with the refresh and load-more callbacks. The presenter answers
 * through showShops or showError. The shared page counter decides whether a result replaces the
 * list or is appended to it.
 */
package com.xi6666.address;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.xi6666.R;
import com.xi6666.address.fragment.adapter.DistributionShopAdapter;
import com.xi6666.address.fragment.mvp.DistributionShopContract;
import com.xi6666.address.fragment.mvp.DistributionShopModel;
import com.xi6666.address.fragment.mvp.DistributionShopPresenter;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.ui.store.view.StoreDetialActivity;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * 功能描述:配送门店
 */
public class DistributionShopAct extends BaseToolbarView<DistributionShopPresenter,DistributionShopModel> implements DistributionShopContract.View {
    XRecyclerView recyclerView;
    DistributionShopAdapter adapter;
    View emptyView;
    /**
     * The page to request next: refresh sets it back to 1 and load-more increments it before
     * asking, so showShops reads it to decide between replacing and appending.
     */
    int page=1;

    private void initViews(View view) {
        recyclerView= (XRecyclerView) view.findViewById(R.id.distribution_shop_xrv);
        emptyView=view.findViewById(R.id.distribution_not_ll);
    }

    @Override
    public String getToolbarTitle() {
        return "附近可服务门店";
    }


    @Override
    public void showShops(DistributionShopBean bean) {
        // Stops the refresh or load-more indicator first, whether the request succeeded or failed.
        recyclerView.finishLoading();
        if (bean.success==true){
            // Example: after a refresh, page is 1, so a success with 3 items replaces the adapter
            // data and shows the list, while 0 items hide the list and show emptyView instead. On
            // page 2 or later the items are appended, and an empty page changes nothing on screen.
            if (page==1){
                if (bean.data.size()>0){
                    adapter.setData(bean.data);
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

            }else {
                adapter.addData(bean.data);
            }
        }else {
            // On failure the server's info text is shown as a toast, and the list stays as it was.
            showToast(bean.info);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_distribution_shop;
    }

    @Override
    public void setUp(View view) {
        initViews(view);
        presenter.loadShops(page);
        adapter=new DistributionShopAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                presenter.loadShops(page);

            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadShops(page);

            }
        });
        adapter.setOnItemClickListener(new DistributionShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DistributionShopBean.DataBean bean) {
                // Opens the store detail screen for the tapped shop, using its id.
                StoreDetialActivity.start3(getActivity(),bean.id);
            }
        });
    }
}
