/*
 * Fragment that shows a vertical list in the fragment_carwash_near_far layout, filled by a
 * StoreServiceAdapter. It only sets up the list and starts no loading of its own.
 */
package com.xi6666.store.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.xi6666.R;
import com.xi6666.carWash.adapter.StoreServiceAdapter;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class StoreAllServiceFrgm extends BaseFrgm {

    @BindView(R.id.store_xrv)
    XRecyclerView mStoreAllServiceXrv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carwash_near_far;
    }

    @Override
    protected void initViews2() {
        // Relies on mStoreAllServiceXrv already being bound when initViews2 runs.
        mStoreAllServiceXrv.setLayoutManager(new LinearLayoutManager(getContext()));

        mStoreAllServiceXrv.setAdapter(new StoreServiceAdapter(getContext()));
    }

}
