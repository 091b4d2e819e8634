/*
 * Loads the list of store service types through the presenter and shows one child page per type in
 * a ViewPager tied to a tab row. The types list is shared by the pager adapter and showStoreTypes:
 * the adapter reads its count, pages and titles from it, so a successful load replaces the list's
 * contents and then notifies the adapter. A spinner shows until the presenter answers with
 * showStoreTypes or showStoreTypesError, and the error view's retry runs the same load again.
 * EventBus registration starts in initViews2 and ends in onDestroy, and address events update the
 * city label in between.
 */
package com.xi6666.store;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.carWash.base.view.CxxErrorView;
import com.xi6666.carWash.view.NewCarWashSearchAct;
import com.xi6666.cityaddress.view.AddressAct;
import com.xi6666.common.CityBean;
import com.xi6666.eventbus.AddressEvent;
import com.xi6666.store.custom.StoreScreenPopow;
import com.xi6666.store.event.StoreSortEvent;
import com.xi6666.store.fragment.StoreServiceFrgm;
import com.xi6666.store.mvp.StoreContract;
import com.xi6666.store.mvp.StoreModel;
import com.xi6666.store.mvp.StorePresenter;
import com.xi6666.store.mvp.bean.StoreServiceTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Store tab by service type: one page of stores per service type, with search, a sort popup and
 * the city.
 */
public class StoreFrgm extends BaseFrgm<StorePresenter, StoreModel> implements StoreContract.View {

    TabLayout mStoreTab;
    View mToolbarV;
    ViewPager mStoreVp;
    View mStoreQueryIv;
    View mStoreScreenIv;
    TextView mStoreAddress;
    CxxErrorView mErrorView;

    /**
     * Starts empty, so the pager has no pages until the first successful load.
     */
    private List<StoreServiceTypeBean.DataBean> types = new ArrayList<>();
    /**
     * Created on the first tap of the sort icon and reused on every tap after that.
     */
    private StoreScreenPopow screenPopow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initViews2() {
        EventBus.getDefault().register(this);
        // Shows a placeholder text when no city is stored.
        mStoreAddress.setText(TextUtils.isEmpty(CityBean.getCity()) ? "未知" : CityBean.getCity());
        mStoreAddress.setOnClickListener(StoreFrgmClickListener.create(this));
        mStoreQueryIv.setOnClickListener(StoreFrgmClickListener.create(this));
        mStoreScreenIv.setOnClickListener(StoreFrgmClickListener.create(this));
        mErrorView.setOnErrorClickListener(StoreFrgmClickListener.create(this));
        // The state adapter creates a new StoreServiceFrgm for a position when it needs one,
        // passing the type bean at that index.
        mStoreVp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new StoreServiceFrgm(types.get(position));
            }

            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).cate_name;
            }
        });
        // Tying the tabs to the pager makes getPageTitle supply each tab's text.
        mStoreTab.setupWithViewPager(mStoreVp);
        showLoading();
        presenter.loadStoreTypes();
    }

    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.store_address_tv:
                startActivity(new Intent(activity, AddressAct.class));
                break;
            case R.id.store_query_iv:
                NewCarWashSearchAct.start(activity);
                break;
            case R.id.store_screen_iv:
                if (screenPopow == null) {
                    screenPopow = new StoreScreenPopow(activity);
                    // every service page re-sorts itself on the event
                    screenPopow.setListener(text -> EventBus.getDefault().post(new StoreSortEvent(text)));
                }
                screenPopow.showAtLocation(mToolbarV, Gravity.TOP, 0, 0);
                break;
            // Ids not listed above end up here; the error view is the only other view given this
            // listener, so this is its retry path.
            default:
                mErrorView.setVisibility(View.GONE);
                showLoading();
                presenter.loadStoreTypes();
                break;
        }
    }

    @Override
    public void showStoreTypes(StoreServiceTypeBean bean) {
        hideLoading();
        // On a failed reply the current pages stay as they are and only the server's message is
        // shown.
        if (bean.success) {
            types.clear();
            types.addAll(bean.data);
            mStoreVp.getAdapter().notifyDataSetChanged();
        } else {
            showToast(bean.info);
        }
    }

    @Override
    public void showStoreTypesError() {
        hideLoading();
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(AddressEvent event) {
        // Reads the city again from CityBean; the event's own contents are not used.
        mStoreAddress.setText(CityBean.getCity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews2, so this fragment gets no more events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
