package com.xi6666.carWash.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xi6666.R;
import com.xi6666.carWash.adapter.StoreServiceAdapter;
import com.xi6666.libray.widget.HeaderViewPagerFragment;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Store service list that receives its data and loading callbacks from the host through setData,
 * appendData and setLoadingListener.
 */
public class CarWashNearFarFragment extends HeaderViewPagerFragment {
    XRecyclerView recyclerView;
    StoreServiceAdapter adapter = new StoreServiceAdapter(null);
    private XRecyclerView.LoadingListener loadingListener;

    public static CarWashNearFarFragment newInstance() {

        return new CarWashNearFarFragment();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Call this before onCreateView. The listener reaches the recycler only there, so a later call
     * does not affect an existing view.
     */
    public void setLoadingListener(XRecyclerView.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Before onCreateView the rows wait in the adapter, which the view then shows. It ends the
     * refresh state before handing data to adapter.setItems.
     */
    public void setData(List<StoreServiceBean.DataBean> data) {
        finishRefreshing();
        adapter.setItems(data);
    }

    /**
     * It ends the refresh state first, then hands data to adapter.addItems.
     */
    public void appendData(List<StoreServiceBean.DataBean> data) {
        finishRefreshing();
        adapter.addItems(data);
    }

    /**
     * Ends the refresh state without changing the adapter's items; there is none before
     * onCreateView.
     */
    public void finishRefreshing() {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carwash_near_far, container, false    );

        recyclerView = (XRecyclerView) view.findViewById(R.id.store_xrv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.context = getContext();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(loadingListener);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
