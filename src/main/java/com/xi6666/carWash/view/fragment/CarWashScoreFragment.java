/*
 * Shows a scrollable list backed by an XRecyclerView with a vertical layout manager and a
 * StoreServiceAdapter built from the fragment's context, and hands that list to the header view
 * pager as its scrollable view.
 */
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
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Same layout and adapter setup as CarWashMoenyFragment.
 */
public class CarWashScoreFragment extends HeaderViewPagerFragment {
    XRecyclerView recyclerView;

    @Override
    public View getScrollableView() {
        // Null before onCreateView runs, since recyclerView is only assigned there.
        return recyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carwash_near_far, container, false    );
        recyclerView = (XRecyclerView) view.findViewById(R.id.store_xrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on every onCreateView call, so nothing here carries items over
        // when the view is recreated.
        recyclerView.setAdapter(new StoreServiceAdapter(getContext()));
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
