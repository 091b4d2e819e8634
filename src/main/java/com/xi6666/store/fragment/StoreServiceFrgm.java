/*
 * Paged, sortable list of stores offering the one service type given to the constructor. Every
 * request goes through presenter.loadStoreServices with the current region, sortType, page and
 * service_cate_id, and results come back to showStoreServices or showServicesError. The fields
 * page and sortType are the shared state: refresh, address and sort events reset page to 1,
 * load-more raises it, and the result handler uses page to choose between replacing and appending.
 * EventBus delivers events on the main thread between registration in initViews2 and
 * unregistration in onDestroy.
 */
package com.xi6666.store.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.carWash.adapter.CarWashSearchAdapter;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.carWash.base.view.CxxErrorView;
import com.xi6666.common.CityBean;
import com.xi6666.eventbus.AddressEvent;
import com.xi6666.eventbus.LocationEvent;
import com.xi6666.store.event.StoreSortEvent;
import com.xi6666.store.mvp.StoreServiceContract;
import com.xi6666.store.mvp.StoreServiceModel;
import com.xi6666.store.mvp.StoreServicePresenter;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.store.mvp.bean.StoreServiceTypeBean;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the constructor that takes an argument. serviceType must be
 * non-null, since every load reads its service_cate_id.
 */
@SuppressLint("ValidFragment")
public class StoreServiceFrgm extends BaseFrgm<StoreServicePresenter, StoreServiceModel> implements StoreServiceContract.View {

    @BindView(R.id.store_xrv)
    XRecyclerView mStoreAllServiceXrv;
    @BindView(R.id.store_not_tv)
    TextView mStoreNotTv;
    @BindView(R.id.store_error_view)
    CxxErrorView mErrorView;
    public CarWashSearchAdapter adapter;
    public StoreServiceTypeBean.DataBean serviceType;
    /**
     * Sort code sent with every request; it starts as "5", the code refreshType assigns for the
     * distance-first label.
     */
    public String sortType = "5";
    /**
     * Page number, starting at 1 and shared by all load paths; page 1 replaces the list, and
     * higher pages append to it.
     */
    private int page = 1;

    public StoreServiceFrgm(StoreServiceTypeBean.DataBean serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carwash_near_far;
    }

    @Override
    public void showStoreServices(StoreServiceBean bean) {
        mErrorView.setVisibility(View.GONE);
        // Refresh ends on every result, even when success is false; in that case the list stays as
        // it was.
        mStoreAllServiceXrv.refreshComplete();
        if (bean.success) {
            if (page == 1) {
                // An empty first page swaps the list for the no-store text. A later page with zero
                // items only appends nothing.
                if (bean.data.size() == 0) {
                    mStoreNotTv.setVisibility(View.VISIBLE);
                    mStoreAllServiceXrv.setVisibility(View.GONE);
                } else {
                    mStoreNotTv.setVisibility(View.GONE);
                    mStoreAllServiceXrv.setVisibility(View.VISIBLE);
                }
                adapter.setItems(bean.data);
            } else {
                adapter.addItems(bean.data);
            }
        }
    }


    @Override
    protected void initViews2() {
        EventBus.getDefault().register(this);
        mStoreAllServiceXrv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CarWashSearchAdapter(getContext());
        mStoreAllServiceXrv.setAdapter(adapter);

        presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);

        mStoreAllServiceXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);
            }

            @Override
            public void onLoadMore() {
                // Page is raised before the request, for example from 2 to 3, and
                // showStoreServices then appends because page is not 1.
                page++;
                presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);
            }
        });

        mErrorView.setOnErrorClickListener(StoreServiceErrorClickListener.create(this));
    }

    @Override
    public void showServicesError() {
        // Hides the loading shown by reload and ends any pull-to-refresh before showing the error
        // view, which the next result hides again.
        hideLoading();
        mStoreAllServiceXrv.refreshComplete();
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loacationAddress(LocationEvent event) {
        // Reloads with the current page rather than resetting it, so after paging the result is
        // appended.
        presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);
    }

    /**
     * Called by the error view's click listener; it retries the last requested page while showing
     * a loading indicator.
     */
    void reload(View view) {
        showLoading();
        presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(AddressEvent event) {
        page = 1;
        presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshType(StoreSortEvent event) {
        page = 1;
        // Maps the labels distance first, score first and popularity first to "5", "4" and "6".
        // Any other text keeps the previous sortType but still resets page and reloads.
        if (TextUtils.equals(event.text, "距离优先")) {
            sortType = "5";
        } else if (TextUtils.equals(event.text, "评分优先")) {
            sortType = "4";
        } else if (TextUtils.equals(event.text, "人气优先")) {
            sortType = "6";
        }
        presenter.loadStoreServices(CityBean.getRegionId(), sortType, page, serviceType.service_cate_id);
    }
}
